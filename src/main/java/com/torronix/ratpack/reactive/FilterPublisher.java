/*
 * Gives each downstream subscriber its own inner subscriber, which passes the upstream
 * Subscription to the downstream unchanged, so requests and cancel go directly upstream. The
 * volatile subscription field also works as a flag: once it is cleared after the predicate fails,
 * every later onNext, onError and onComplete is ignored.
 */
package com.torronix.ratpack.reactive;

import java.util.function.Predicate;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.stream.TransformablePublisher;

import com.torronix.annotations.Nullable2;

/**
 * A {@link org.reactivestreams.Publisher} that emits the upstream items while they satisfy
 * the given {@link java.util.function.Predicate}.
 * On the first item that does not, the upstream subscription is cancelled and the downstream completes.
 */
public final class FilterPublisher<T> implements TransformablePublisher<T> {
    private final Predicate<? super T> predicate;
    private final Publisher<T> upstream;

    public FilterPublisher(Predicate<? super T> condition, Publisher<T> upstreamPublisher) {
        predicate = condition;
        upstream = upstreamPublisher;
    }

    @Override
    public void subscribe(Subscriber<? super T> downstream) {

        // Each subscribe call makes a new upstream subscription, and the publisher itself keeps no
        // per-subscriber state.
        upstream.subscribe(
                new Subscriber<T>() {
                    @Nullable2
                    private volatile Subscription subscription;

                    @Override
                    public void onSubscribe(Subscription upstreamPublisherSubscription) {
                        this.subscription = upstreamPublisherSubscription;
                        // Requests pass through one to one, so no extra request is needed: a
                        // rejected item ends the stream instead of being skipped.
                        downstream.onSubscribe(upstreamPublisherSubscription);
                    }

                    @Override
                    public void onNext(T t) {
                        // The volatile field is read once, so the null check and the cancel below
                        // act on the same subscription.
                        final Subscription current = subscription;
                        if (current != null) {
                            if (predicate.test(t)) {
                                downstream.onNext(t);
                            } else {
                                // The field is cleared before cancelling, so signals that arrive
                                // during or after the cancel are dropped. For items 1, 2, 5 and
                                // the predicate x < 3, the downstream gets 1 and 2, and then
                                // completes on 5 without receiving it.
                                subscription = null;
                                current.cancel();
                                downstream.onComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An upstream error that arrives after the predicate has ended the stream
                        // is dropped.
                        if (subscription != null) {
                            downstream.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (subscription != null) {
                            downstream.onComplete();
                        }
                    }
                }
        );
    }
}
