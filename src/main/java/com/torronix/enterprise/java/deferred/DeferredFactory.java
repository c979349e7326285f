/*
 * Creates Deferred holders from outside the package, where Deferred's constructor is
 * package-private.
 */
package com.torronix.enterprise.java.deferred;

public final class DeferredFactory {

    private DeferredFactory() {
    }

    /**
     * A holder with no value yet.
     */
    public static <T> Deferred<T> create() {
        return new Deferred<>(null);
    }

    /**
     * A null initial gives an empty holder.
     */
    public static <T> Deferred<T> create(T initial) {
        return new Deferred<>(initial);
    }
}
