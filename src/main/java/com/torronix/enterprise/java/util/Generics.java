package com.torronix.enterprise.java.util;

public final class Generics {

    private Generics() {
    }

    /**
     * An unchecked cast to the type the caller expects.
     */
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public static <T> T cast(Object value) {
        // Nothing is checked here; a wrong type fails with ClassCastException where the caller
        // uses it.
        return (T) value;
    }
}
