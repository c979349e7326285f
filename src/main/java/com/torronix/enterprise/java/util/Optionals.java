package com.torronix.enterprise.java.util;

import java.util.Optional;
import java.util.function.Supplier;

public final class Optionals {

    private Optionals() {
    }

    /**
     * The supplied value if the condition holds, else empty. The supplier is only called when the
     * condition holds.
     */
    public static <T> Optional<T> when(boolean condition, Supplier<? extends T> value) {
        // A supplier returning null also gives empty, through ofNullable, rather than throwing.
        return condition ? Optional.ofNullable(value.get()) : Optional.empty();
    }
}
