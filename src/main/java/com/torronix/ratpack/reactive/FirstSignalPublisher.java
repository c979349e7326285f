/*
 * Republishes the stream held by a FirstSignalSubscriber once its first signal has been seen.
 * Depending on the Outcome stored in subscriber.first, a new subscriber gets an immediate error,
 * an immediate completion, or, for a value, a FirstSignalSubscription that replays the value and
 * then pulls the rest from the upstream.
 */
package com.torronix.ratpack.reactive;

import com.torronix.enterprise.java.common.ErrorFactory;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.stream.TransformablePublisher;

class FirstSignalPublisher<T> implements TransformablePublisher<T> {
    final FirstSignalSubscriber<T> subscriber;

    FirstSignalPublisher(final FirstSignalSubscriber<T> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void subscribe(Subscriber<? super T> s) {
        // The first field is null before any signal and again after a FirstSignalSubscription has
        // replayed the value, so a subscriber arriving at either point is refused and the upstream
        // is cancelled.
        if (subscriber.first == null) {
            subscriber.upstream.cancel();
            s.onSubscribe(emptySubscription());
            s.onError(new IllegalStateException("no first signal"));
            return;
        }
        if (subscriber.first instanceof Outcome.Failure failure) {
            s.onSubscribe(emptySubscription());
            s.onError(failure.getError());
            return;
        }
        if (subscriber.first instanceof Outcome.Completed) {
            s.onSubscribe(emptySubscription());
            s.onComplete();
            return;
        }
        // Any other Outcome subtype is reported as an error built by ErrorFactory from it, and the
        // upstream is cancelled.
        if (!(subscriber.first instanceof Outcome.Value)) {
            subscriber.upstream.cancel();
            s.onSubscribe(emptySubscription());
            s.onError(ErrorFactory.create(subscriber.first));
            return;
        }
        T firstItem = ((Outcome.Value<T>) subscriber.first).getValue();
        // Setting downstream switches FirstSignalSubscriber from recording signals to forwarding
        // them.
        subscriber.downstream = s;
        subscriber.downstream.onSubscribe(new FirstSignalSubscription<>(this, firstItem));
    }

    /**
     * Used for subscribers that receive only a terminal signal, so request and cancel do nothing.
     */
    private static Subscription emptySubscription() {
        return new Subscription() {
            @Override
            public void request(long n) {
            }

            @Override
            public void cancel() {
            }
        };
    }
}
