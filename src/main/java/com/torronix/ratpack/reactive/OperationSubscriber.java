/*
 * Consumes a publisher one item at a time, turning each item into a Ratpack Operation and
 * requesting the next item only after that operation completes, so operations run strictly in
 * sequence. An exception from the function or a failed operation cancels the subscription and
 * errors the Downstream<Void>. An upstream error is passed on as is, and upstream completion
 * signals success.
 */
package com.torronix.ratpack.reactive;

import java.util.Objects;
import java.util.function.Function;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.exec.Downstream;
import ratpack.exec.Operation;

import com.torronix.annotations.Nullable2;

class OperationSubscriber<T> implements Subscriber<T> {
    final Function<? super T, Operation> consumerOp;

    final Downstream<Void> downstream;
    @Nullable2
    private Subscription subscription;

    OperationSubscriber(final Function<? super T, Operation> consumerOp, final Downstream<Void> downstream) {
        this.consumerOp = consumerOp;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription s) {
        this.subscription = s;
        // Demand of one at a time is what serialises the operations; more is requested only in the
        // then callback below.
        s.request(1);
    }

    @Override
    public void onNext(T t) {
        try {
            // The function may throw synchronously, which the catch below handles, or the returned
            // operation may fail later, which the onError callback handles.
            consumerOp.apply(t)
                    .onError(e -> {
                        if (subscription != null) {
                            subscription.cancel();
                        }
                        downstream.error(e);
                    })
                    .then(() -> Objects.requireNonNull(subscription).request(1));
        } catch (Throwable e) {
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
