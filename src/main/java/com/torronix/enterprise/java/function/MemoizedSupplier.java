/*
 * Caches the first successful result of a delegate supplier and returns it on later calls.
 */
package com.torronix.enterprise.java.function;

import com.torronix.annotations.Nullable2;

import java.util.function.Supplier;

public class MemoizedSupplier<T> implements Supplier<T> {

    public static <T> MemoizedSupplier<T> of(Supplier<T> delegate) {
        return new MemoizedSupplier<>(delegate);
    }

    private final Supplier<T> supplier;
    private volatile boolean initialized;
    @Nullable2
    private T value;

    private MemoizedSupplier(Supplier<T> delegate) {
        this.supplier = delegate;
    }

    @Override
    public T get() {
        // The volatile flag is set after value, so a thread seeing it true also sees the value; a
        // null result is cached, and a throwing delegate leaves the flag false.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = supplier.get();
                    initialized = true;
                }
            }
        }

        return value;
    }
}
