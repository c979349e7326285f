/*
 * Expression helpers that run a consumer and return its argument, or apply a function to one
 * value, so a step fits inside a longer expression.
 */
package com.torronix.enterprise.java.function;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class Functions {

    private Functions() {
    }

    public static <T> T peek(T value, Consumer<T> consumer) {
        consumer.accept(value);
        return value;
    }

    public static <S, R> R map(S subject, Function<S, R> mapper) {
        return mapper.apply(subject);
    }

    public static <S> int mapToInt(S subject, ToIntFunction<S> mapper) {
        return mapper.applyAsInt(subject);
    }

}
