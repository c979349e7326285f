package com.torronix.enterprise.java.lang;

import java.util.function.Consumer;

public final class Values {

    private Values() {
    }

    /**
     * Passes the value to the action and returns it, for use inside expressions.
     */
    public static <T> T peek(T value, Consumer<? super T> action) {
        // The action may change the value's state; the same reference is returned.
        action.accept(value);
        return value;
    }
}
