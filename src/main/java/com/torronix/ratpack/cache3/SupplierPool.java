/*
 * Pool with no caching: each acquire calls the supplier for a new value, and cleanUp has nothing
 * to drop.
 */
package com.torronix.ratpack.cache3;

import java.util.function.Supplier;

final class SupplierPool<T> implements Pool<T> {

    private final Supplier<? extends T> supplier;

    SupplierPool(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T acquire() {
        return supplier.get();
    }

    @Override
    public void cleanUp() {
    }

}
