/*
 * Models one signal of a stream as a value: a Value carries an item, while the Terminal subtypes
 * Failure and Completed end the stream, and the static factories build each kind.
 */
package com.torronix.ratpack.reactive;

public sealed interface Outcome<T> permits Outcome.Terminal, Outcome.Value {

    static <T> Value<T> success(T item) {
        return new Value<>(item);
    }

    static <T> Failure<T> failure(Throwable throwable) {
        return new Failure<>(throwable);
    }

    static <T> Completed<T> completed() {
        return new Completed<>();
    }

    /**
     * An outcome that ends the stream: a failure or a completion.
     */
    sealed interface Terminal<T> extends Outcome<T> permits Outcome.Failure, Outcome.Completed {}

    record Value<T>(T value) implements Outcome<T> {
        public T getValue() {
            return value;
        }
    }

    record Failure<T>(Throwable error) implements Outcome.Terminal<T> {
        public Throwable getError() {
            return error;
        }
    }

    /**
     * Completed carries no data; records compare by their components, so all Completed instances
     * are equal.
     */
    record Completed<T>() implements Outcome.Terminal<T> {}
}
