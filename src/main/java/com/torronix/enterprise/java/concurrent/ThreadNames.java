package com.torronix.enterprise.java.concurrent;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

public final class ThreadNames {

    private ThreadNames() {
    }

    /**
     * Supplies thread names from a format with one {@code %s} (or {@code %d}) for a counter that
     * starts at {@code start} and goes up by one per name.
     */
    public static Supplier<String> nameSupplier(String format, int start) {
        // Each supplier has its own counter; getAndIncrement keeps names unique across threads.
        // With "pool-%d" and start 1: pool-1, pool-2.
        AtomicInteger counter = new AtomicInteger(start);
        return () -> String.format(format, counter.getAndIncrement());
    }
}
