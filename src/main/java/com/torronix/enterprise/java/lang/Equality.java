package com.torronix.enterprise.java.lang;

import java.util.Objects;

public final class Equality {

    private Equality() {
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean equal(Object a, Object b) {
        // With a non-null, a's own equals decides, so the result is only as symmetric as that
        // equals.
        return Objects.equals(a, b);
    }
}
