/*
 * The Subscription handed to the single downstream of a FirstSignalPublisher. Its first request
 * emits the buffered value and any pending terminal signal, then clears the subscriber's stored
 * state and forwards the remaining demand upstream. Once first is null, later requests go straight
 * to the upstream.
 */
package com.torronix.ratpack.reactive;

import org.reactivestreams.Subscription;

class FirstSignalSubscription<T> implements Subscription {
    long requested;
    final T firstItem;
    final FirstSignalPublisher<T> publisher;

    FirstSignalSubscription(final FirstSignalPublisher<T> publisher, final T firstItem) {
        this.publisher = publisher;
        this.firstItem = firstItem;
    }

    @Override
    public void request(long n) {
        if (publisher.subscriber.first == null) {
            publisher.subscriber.upstream.request(n);
        } else {
            // Replays the buffered first item, then any terminal signal that arrived before this subscription
            if (requested == 0) {
                // request(10) emits the first item, leaves 9 and requests 9 upstream.
                // request(Long.MAX_VALUE) is never decremented, so demand stays unbounded.
                // request(1) leaves 0, so nothing is requested until the next call.
                requested = n;
                publisher.subscriber.downstream.onNext(firstItem);
                if (publisher.subscriber.pending instanceof Outcome.Failure failure) {
                    publisher.subscriber.downstream.onError(failure.getError());
                    return;
                }
                if (publisher.subscriber.pending instanceof Outcome.Completed) {
                    publisher.subscriber.downstream.onComplete();
                    return;
                }
                publisher.subscriber.first = null;
                publisher.subscriber.pending = null;
                if (requested != Long.MAX_VALUE) {
                    requested -= 1;
                }
                if (requested > 0) {
                    publisher.subscriber.upstream.request(requested);
                }
            } else {
                // A request made reentrantly from onNext(firstItem), while first is still set, is
                // added here and included in the upstream request above.
                requested += n;
            }
        }
    }

    @Override
    public void cancel() {
        // Cancel always goes directly to the upstream, whether or not the first item has been
        // replayed.
        publisher.subscriber.upstream.cancel();
    }
}
