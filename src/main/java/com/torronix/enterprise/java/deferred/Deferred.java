/*
 * Wraps one AtomicReference and uses null to mean no value: isSet, get and asOptional all read
 * that reference, so set(null) makes the holder look empty again. update and updateAndGet apply
 * the function atomically, but under contention the function may be run more than once, so it
 * should have no side effects.
 */
package com.torronix.enterprise.java.deferred;

import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.UnaryOperator;

/**
 * A thread-safe holder for a value that is set later, possibly more than once.
 */
public final class Deferred<T> {

    private final AtomicReference<T> ref;

    /**
     * Package-private; holders are made through DeferredFactory.
     */
    Deferred(T initial) {
        this.ref = new AtomicReference<>(initial);
    }

    public boolean isSet() {
        return ref.get() != null;
    }

    /**
     * @throws NoSuchElementException if no value has been set
     */
    public T get() {
        T value = ref.get();
        if (value == null) {
            throw new NoSuchElementException("No value has been set");
        }
        return value;
    }

    public Optional<T> asOptional() {
        return Optional.ofNullable(ref.get());
    }

    public void set(T value) {
        ref.set(value);
    }

    public void update(UnaryOperator<T> update) {
        ref.updateAndGet(update);
    }

    public T updateAndGet(UnaryOperator<T> update) {
        return ref.updateAndGet(update);
    }

    @Override
    public String toString() {
        return "Deferred[" + ref.get() + "]";
    }
}
