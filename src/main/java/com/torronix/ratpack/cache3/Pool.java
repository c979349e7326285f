package com.torronix.ratpack.cache3;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

/**
 * A pool of reusable objects; closing it only runs cleanUp.
 */
public interface Pool<T> extends AutoCloseable {

    /**
     * Take a {@link T} from the pool or immediately create one if there is none available.
     */
    T acquire();

    /**
     * Drops cached objects that have been idle for too long.
     */
    void cleanUp();

    @Override
    default void close() {
        cleanUp();
    }

    /**
     * Pool that calls the supplier for every acquire and never reuses anything.
     */
    static <T> Pool<T> fromSupplier(Supplier<? extends T> creator) {
        return new SupplierPool<>(creator);
    }

    /**
     * Builds a new object, given the releaser it must call to hand itself back.
     */
    interface Creator<T> {
        T create(Releaser<T> releaser);
    }

    interface Releaser<T> {

        void release(T object);

        @SuppressWarnings("unchecked")
        static <T> Releaser<T> noOp() {
            return (Releaser<T>) NOOP;
        }

        /**
         * Shared no-op releaser; releaseOnce returns itself since repeat calls are harmless
         * anyway.
         */
        Releaser<Object> NOOP = new Releaser<Object>() {
            @Override
            public void release(Object object) {
                // no-op
            }

            @Override
            public Releaser<Object> releaseOnce() {
                return this;
            }
        };

        /**
         * Returns a {@link Releaser} wrapper that ensures {@link #release} is only called once.
         */
        default Releaser<T> releaseOnce() {
            // The flag lives per wrapper, so only the first release through this wrapper reaches
            // the underlying releaser; later calls are ignored.
            AtomicBoolean released = new AtomicBoolean(false);
            return value -> {
                if (released.compareAndSet(false, true)) {
                    release(value);
                }
            };
        }

    }

}
