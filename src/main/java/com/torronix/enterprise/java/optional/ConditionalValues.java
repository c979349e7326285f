package com.torronix.enterprise.java.optional;

import java.util.Optional;
import java.util.function.Supplier;

public final class ConditionalValues {

    private ConditionalValues() {
    }

    /**
     * The supplied optional if the condition holds, else empty. The supplier is only called when
     * the condition holds.
     */
    public static <T> Optional<T> when(boolean condition, Supplier<? extends Optional<? extends T>> value) {
        // The map only widens the type from ? extends T to T; the value itself is unchanged.
        return condition ? value.get().map(v -> (T) v) : Optional.empty();
    }
}
