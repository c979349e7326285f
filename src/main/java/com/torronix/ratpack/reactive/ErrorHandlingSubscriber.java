/*
 * Passes items and completion straight through, but turns an upstream error into a run of onError
 * followed by normal completion. The downstream sees an error only if that action itself throws,
 * and then it sees the thrown error instead of the original. Demand and cancellation from the
 * downstream reach the upstream through a ManagedSubscription.
 */
package com.torronix.ratpack.reactive;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.func.Action;
import ratpack.stream.internal.ManagedSubscription;

class ErrorHandlingSubscriber<T> implements Subscriber<T> {
    final Action<Throwable> onError;

    final Subscriber<T> downstream;

    ErrorHandlingSubscriber(final Subscriber<T> subscriber, final Action<Throwable> onError) {
        this.downstream = subscriber;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Subscription upstream) {
        this.downstream.onSubscribe(
                new ManagedSubscription<>(downstream, Action.noop()) {
                    @Override
                    protected void onRequest(long n) {
                        upstream.request(n);
                    }

                    @Override
                    protected void onCancel() {
                        upstream.cancel();
                    }
                }
        );
    }

    @Override
    public void onNext(T t) {
        this.downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        // If onError returns normally the stream ends with onComplete; if it throws, the throwable
        // from onError is what the downstream receives.
        try {
            this.onError.execute(t);
            this.downstream.onComplete();
        } catch (Throwable e) {
            this.downstream.onError(e);
        }
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }
}
