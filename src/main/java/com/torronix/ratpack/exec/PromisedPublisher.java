/*
 * Publisher that waits for a Promise of a Publisher and then subscribes the subscriber directly to
 * the result. If the promise fails, the subscriber gets a no-op subscription and then the error,
 * unless it cancels first.
 */
package com.torronix.ratpack.exec;

import java.util.concurrent.atomic.AtomicBoolean;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.exec.Promise;

class PromisedPublisher<T> implements Publisher<T> {
    private final Promise<? extends Publisher<T>> promise;

    PromisedPublisher(Promise<? extends Publisher<T>> publisherPromise) {
        this.promise = publisherPromise;
    }

    @Override
    public void subscribe(Subscriber<? super T> subscriber) {
        // Whether we received a cancellation
        AtomicBoolean cancelled = new AtomicBoolean();

        // Reactive Streams requires onSubscribe before onError, so a subscription is handed over
        // first. Its request does nothing, and its cancel only sets the flag checked below.
        promise.onError(e -> {
                subscriber.onSubscribe(new Subscription() {
                    @Override
                    public void request(long n) {
                    }

                    @Override
                    public void cancel() {
                        cancelled.set(true);
                    }
                });
                // A cancel made inside onSubscribe suppresses the error.
                if (!cancelled.get()) {
                    subscriber.onError(e);
                }
            })
            .then(p -> p.subscribe(subscriber));
    }
}
