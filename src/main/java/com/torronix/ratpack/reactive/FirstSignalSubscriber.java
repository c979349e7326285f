/*
 * Requests one item from the source and reports the first signal, whether a value, failure or
 * completion, to the consumer as an Outcome, together with a publisher for the rest of the stream.
 * Until a downstream subscribes through that publisher, a terminal signal that follows the first
 * value is kept in pending; once downstream is set, every signal is forwarded directly. The fields
 * are package-visible so that FirstSignalPublisher and FirstSignalSubscription can read and reset
 * them.
 */
package com.torronix.ratpack.reactive;

import java.util.function.BiConsumer;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.stream.TransformablePublisher;

import com.torronix.annotations.Nullable2;

class FirstSignalSubscriber<T> implements Subscriber<T> {
    private final TransformablePublisher<T> publisher;
    final BiConsumer<? super Outcome<T>, ? super TransformablePublisher<T>> consumer;

    @Nullable2
    Subscription upstream;

    @Nullable2
    Subscriber<? super T> downstream;

    @Nullable2
    Outcome<T> first;

    @Nullable2
    Outcome.Terminal pending;

    FirstSignalSubscriber(final BiConsumer<? super Outcome<T>, ? super TransformablePublisher<T>> consumer) {
        this.consumer = consumer;
        this.publisher = new FirstSignalPublisher<>(this);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        this.upstream = subscription;
        // Only one item is requested, so nothing more arrives before the consumer decides; further
        // demand comes only from FirstSignalSubscription.
        this.upstream.request(1);
    }

    @Override
    public void onNext(T t) {
        if (downstream == null) {
            // The assignment runs before the consumer is called, so the consumer can subscribe to
            // the publisher synchronously and find first already set.
            this.consumer.accept(first = Outcome.success(t), publisher);
        } else {
            downstream.onNext(t);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (downstream == null) {
            Outcome.Failure<T> failure = Outcome.failure(throwable);
            if (first == null) {
                this.consumer.accept(first = failure, publisher);
            } else {
                // A terminal signal that arrives after the first value but before any downstream
                // exists is stored, and is replayed after the first item.
                pending = failure;
            }
        } else {
            downstream.onError(throwable);
        }
    }

    @Override
    public void onComplete() {
        if (downstream == null) {
            Outcome.Completed<T> completed = Outcome.completed();
            if (first == null) {
                this.consumer.accept(first = completed, publisher);
            } else {
                pending = completed;
            }
        } else {
            downstream.onComplete();
        }
    }
}
