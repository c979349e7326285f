package com.torronix.ratpack.exec;

import com.torronix.annotations.Nullable2;

import java.util.Objects;
import java.util.stream.Collector;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.exec.Downstream;

// Collects all items of a publisher with a Collector and passes the result to a Downstream.
class CollectingSubscriber<T, A, R> implements Subscriber<T> {

    private final Collector<T, A, R> collector;
    private final Downstream<? super R> downstream;
    @Nullable2
    private Subscription subscription;

    @Nullable2
    private volatile A accumulator;

    private boolean done;

    CollectingSubscriber(final Collector<T, A, R> collector, final Downstream<? super R> downstream) {
        this.collector = collector;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription s) {
        this.subscription = s;
        // The accumulator is created only when the subscription arrives. If onNext or onComplete
        // ran before that, it would still be null.
        this.accumulator = collector.supplier().get();
        // All items are requested up front. This subscriber applies no backpressure and buffers
        // everything in the accumulator.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        try {
            // The cast is unchecked; a wrong item type shows up as a ClassCastException here and
            // is reported as an error.
            collector.accumulator().accept(accumulator, (T) t);
        } catch (Throwable e) {
            // On an accumulator failure the source is cancelled and any later signals are ignored,
            // so the error goes downstream once.
            done = true;
            Objects.requireNonNull(subscription).cancel();
            downstream.error(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            return;
        }
        // Closeable accumulators are closed on a failed stream. A close failure is attached as
        // suppressed, so the original error still wins.
        if (accumulator instanceof AutoCloseable closeable) {
            try {
                closeable.close();
            } catch (Exception e) {
                t.addSuppressed(e);
            }
        }
        downstream.error(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        // The finisher runs only on normal completion. An exception it throws is reported to the
        // downstream as an error.
        R result;
        try {
            result = collector.finisher().apply(accumulator);
        } catch (Throwable e) {
            downstream.error(e);
            return;
        }
        downstream.success(result);
    }
}
