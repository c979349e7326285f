/*
 * Reports cancellation once an atomic countdown reaches zero or cancel() is called.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import java.util.concurrent.atomic.AtomicLong;

class CancelToken implements com.torronix.enterprise.java.cancellation.CancellationToken {
    private volatile boolean cancelled;
    private final AtomicLong remaining = new AtomicLong();

    @Override
    public boolean isCancelled() {
        // A new token is already cancelled, because the count starts at zero until setCount gives
        // it a nonzero value.
        return remaining.get() == 0 || cancelled;
    }

    void setCount(long count) {
        remaining.set(count);
    }

    void decrement() {
        remaining.decrementAndGet();
    }

    public void cancel() {
        this.cancelled = true;
    }
}
