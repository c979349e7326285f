/*
 * Connects a Reactive Streams publisher to a Ratpack Downstream<Void>: it asks for unbounded
 * demand, hands each item to the consumer, and signals success on completion or an error on
 * upstream failure. If the consumer throws, the subscription is cancelled and the throwable is
 * passed to the downstream.
 */
package com.torronix.ratpack.reactive;

import java.util.function.Consumer;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.exec.Downstream;

import com.torronix.annotations.Nullable2;

class ConsumingSubscriber<T> implements Subscriber<T> {
    final Consumer<? super T> consumer;

    final Downstream<Void> downstream;

    @Nullable2
    private Subscription subscription;

    ConsumingSubscriber(final Consumer<? super T> consumer, final Downstream<Void> downstream) {
        this.consumer = consumer;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription s) {
        this.subscription = s;
        // Long.MAX_VALUE asks for unbounded demand, so no further request is made per item.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        try {
            this.consumer.accept(t);
        } catch (Throwable e) {
            // Cancelling stops the upstream from delivering more items after the consumer has
            // failed.
            if (subscription != null) {
                subscription.cancel();
            }
            downstream.error(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        downstream.error(t);
    }

    @Override
    public void onComplete() {
        downstream.success(null);
    }
}
