/*
 * Holds either a success value or a failure error, chosen by the flag that the two factories set;
 * the constructor is private, so those factories are the only way to build one. value and error
 * check the flag and throw IllegalStateException on the wrong side, while findError and handle
 * branch on it without throwing. A success may hold a null value and a failure a null error.
 */
package com.torronix.enterprise.java.result;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Either a value (success) or an error (failure).
 */
public final class ConfigResult<T, E> {

    private final T value;
    private final E error;
    private final boolean success;

    private ConfigResult(T value, E error, boolean success) {
        this.value = value;
        this.error = error;
        this.success = success;
    }

    public static <T, E> ConfigResult<T, E> success(T value) {
        return new ConfigResult<>(value, null, true);
    }

    public static <T, E> ConfigResult<T, E> failure(E error) {
        return new ConfigResult<>(null, error, false);
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailure() {
        return !success;
    }

    /**
     * @throws IllegalStateException if this is a failure
     */
    public T value() {
        if (!success) {
            throw new IllegalStateException("Result is a failure: " + error);
        }
        return value;
    }

    public T getValue() {
        return value();
    }

    /**
     * @throws IllegalStateException if this is a success
     */
    public E error() {
        if (success) {
            throw new IllegalStateException("Result is a success");
        }
        return error;
    }

    public E getFailure() {
        return error();
    }

    /**
     * For a failure whose error is null this is empty, just as for a success, so use isFailure to
     * tell the two apart.
     */
    public Optional<E> findError() {
        return success ? Optional.empty() : Optional.ofNullable(error);
    }

    public void handle(Consumer<? super T> onSuccess, Consumer<? super E> onFailure) {
        if (success) {
            onSuccess.accept(value);
        } else {
            onFailure.accept(error);
        }
    }

    @Override
    public String toString() {
        return success ? "success(" + value + ")" : "failure(" + error + ")";
    }
}
