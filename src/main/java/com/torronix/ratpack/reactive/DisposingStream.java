package com.torronix.ratpack.reactive;

import org.reactivestreams.Subscription;

import ratpack.func.Action;
import ratpack.func.Function;
import ratpack.stream.internal.BufferedWriteStream;
import ratpack.stream.internal.BufferingPublisher;

/**
 * A publisher whose items are written into a buffered write stream by the subscription the
 * factory creates; items still buffered when the stream is cancelled are given to the disposer
 * (e.g. released). After each downstream request a {@link DrainableSubscription} is prompted to
 * pull more from its upstream.
 */
public class DisposingStream<T> extends BufferingPublisher<T> {

    public DisposingStream(Action<? super T> disposer, Function<? super BufferedWriteStream<T>, ? extends Subscription> factory) {
        // The cast narrows the wildcard types to the exact function type the superclass takes; the
        // wrapper still returns a Subscription.
        super(disposer, (Function<BufferedWriteStream<T>, Subscription>) stream -> drainingOnRequest(factory.apply(stream)));
    }

    private static Subscription drainingOnRequest(Subscription subscription) {
        if (!(subscription instanceof DrainableSubscription drainable)) {
            // Other subscriptions need no prompting and are returned unchanged.
            return subscription;
        }
        return new Subscription() {
            // The first request subscribes upstream, possibly later on another execution, so
            // there is nothing to drain from until then.
            private boolean subscribed;

            @Override
            public void request(long n) {
                drainable.request(n);
                if (subscribed) {
                    // Later requests drain at once, so the items they allow are pulled from
                    // upstream without waiting.
                    drainable.drain();
                }
                subscribed = true;
            }

            @Override
            public void cancel() {
                // Passed straight through; nothing is drained after a cancel.
                drainable.cancel();
            }
        };
    }
}
