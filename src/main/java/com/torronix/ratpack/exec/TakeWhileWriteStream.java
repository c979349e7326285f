/*
 * Serves PublisherPromises.takeWhile, where Streams.streamMap hands each subscription and its
 * output stream to a new instance that decides what reaches the output.
 */
package com.torronix.ratpack.exec;

import java.util.function.Predicate;

import org.reactivestreams.Subscription;

import ratpack.stream.WriteStream;

// Passes items on while the condition holds; on the first item failing it, cancels the subscription and completes.
class TakeWhileWriteStream implements WriteStream {
    private final Predicate whileCond;
    private final WriteStream out;
    private final Subscription subscription;

    TakeWhileWriteStream(Predicate whileCond, WriteStream out, Subscription subscription) {
        this.whileCond = whileCond;
        this.out = out;
        this.subscription = subscription;
    }

    public void item(Object item) {
        if (this.whileCond.test(item)) {
            this.out.item(item);
        } else {
            // Cancelling stops upstream from sending further items; the item that failed the test
            // is dropped, not forwarded.
            this.subscription.cancel();
            this.out.complete();
        }

    }

    /**
     * Errors pass straight through without consulting the predicate.
     */
    public void error(Throwable error) {
        this.out.error(error);
    }

    public void complete() {
        this.out.complete();
    }
}
