/*
 * Static helpers: choose maps a Boolean to one of two lazily supplied values, and tap runs a side
 * effect on a value and returns it for chaining.
 */
package com.torronix.ratpack.functional;

import java.util.function.Consumer;
import java.util.function.Supplier;

import ratpack.func.Function;

public final class Conditionals {

    public static <O> Function<Boolean, O> choose(Supplier<O> onTrue, Supplier<O> onFalse) {
        // The suppliers are called on every apply, never when the function is created.
        return Function.when(v -> v, v -> onTrue.get(), v -> onFalse.get());
    }

    public static <T> T tap(T t, Consumer<? super T> consumer) {
        consumer.accept(t);
        return t;
    }

    private Conditionals() {
    }
}
