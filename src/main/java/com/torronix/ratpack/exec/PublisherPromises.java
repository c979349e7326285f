package com.torronix.ratpack.exec;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.stream.Collector;

import org.reactivestreams.Publisher;

import ratpack.exec.Blocking;
import ratpack.exec.Downstream;
import ratpack.exec.Promise;
import ratpack.exec.internal.Continuation;
import ratpack.exec.internal.DefaultExecution;
import ratpack.func.Factory;
import ratpack.stream.Streams;
import ratpack.stream.TransformablePublisher;

/**
 * Utility methods to help bridge Ratpack's {@link ratpack.exec.Promise Promises} with Reactive Streams {@link Publisher Publishers}.
 */
public final class PublisherPromises {

    private PublisherPromises() {
    }

    /**
     * Promise variant of delimiting the current execution, exposing the result from the continuation to
     * the rest of the Promise chain.
     *
     * @param publisher source publisher
     * @param consumer receives a publisher which subscribes its subscriber to the source publisher, and the downstream to complete.
     * @param <I> the type of item in the input publisher
     * @param <O> the result type
     *
     * @return a promise for a result
     */
    public static <I,O> Promise<O> consumeDelimited(Publisher<? extends I> publisher, BiConsumer<? super Publisher<I>, ? super Downstream<O>> consumer) {
        // The delimit error handler only sees failures of the delimiting itself. Errors thrown by
        // the consumer are routed by the catch below.
        return Promise.async(downstream -> DefaultExecution.require().delimit(downstream::error, continuation -> {
            // Shared by the inner publisher, the guarded downstream and the catch block. Once it
            // is true, signals are delivered directly instead of being resumed on the
            // continuation.
            AtomicBoolean subscribed = new AtomicBoolean();
            Downstream<O> guardedDownstream = guardedDownstream(downstream, continuation, subscribed);

            try {
                // The publisher handed to the consumer subscribes to the source lazily.
                // Subscribing is what marks the execution as resumed.
                consumer.accept((Publisher<I>) subscriber -> {
                    subscribed.set(true);
                    // Resuming the continuation lets the source subscription run back inside the
                    // delimited execution.
                    continuation.resume(() -> publisher.subscribe(subscriber));
                }, guardedDownstream);
            } catch (Throwable e) {
                // After a subscribe, the continuation has already been resumed, so the error goes
                // straight to the downstream. Before that, it must travel through the continuation
                // so the suspended execution is released.
                if (subscribed.get()) {
                    downstream.error(e);
                } else {
                    continuation.resume(() -> downstream.error(e));
                }
            }
        }));
    }

    // Signals go straight to the downstream once subscribed, otherwise they are resumed on the continuation.
    @SuppressWarnings("NullAway")
    private static <O> Downstream<O> guardedDownstream(Downstream<? super O> downstream, Continuation continuation, AtomicBoolean subscribed) {
        // Each signal is delivered at most once through the continuation. If the consumer
        // completes the downstream without ever subscribing, resuming here is what ends the
        // delimited execution.
        return new Downstream<O>() {
            @Override public void success(O value) {
                if (subscribed.get()) {
                    downstream.success(value);
                } else {
                    continuation.resume(() -> downstream.success(value));
                }
            }

            @Override public void error(Throwable throwable) {
                if (subscribed.get()) {
                    downstream.error(throwable);
                } else {
                    continuation.resume(() -> downstream.error(throwable));
                }
            }

            @Override public void complete() {
                if (subscribed.get()) {
                    downstream.complete();
                } else {
                    continuation.resume(downstream::complete);
                }
            }
        };
    }

    /**
     * Gathers publisher output into a {@link Promise} using the given {@link Collector}.
     *
     * @param publisher the data to collect
     * @param collector the collector
     * @param <T> input type
     * @param <A> accumulator type
     * @param <R> result type
     *
     * @return a promise
     */
    public static <T, A, R> Promise<R> collect(Publisher<T> publisher, Collector<T, A, R> collector) {
        // A new subscriber is created per promise subscription, so each one gets its own
        // accumulator.
        return Promise.async(downstream -> publisher.subscribe(new CollectingSubscriber<>(collector, downstream)));
    }

    /**
     * Wraps the upstream publisher in a {@link SignalPublisher}.
     *
     * @param upstream the upstream (source) publisher
     * @param <T> the type of data emitted by the upstream and outbound publisher
     *
     * @return a wrapped publisher
     */
    public static <T> org.reactivestreams.Publisher<T> wrapUpstream(org.reactivestreams.Publisher<T> upstream) {
        return new SignalPublisher<>(upstream);
    }

    /**
     * Wraps the publisher provided by the given {@code publisherPromise} in a Publisher.
     *
     * @param publisherPromise the promise of a publisher
     * @param <T> the type of data emitted
     *
     * @return a publisher
     */
    public static <T> org.reactivestreams.Publisher<T> fromPromise(Promise<? extends org.reactivestreams.Publisher<T>> publisherPromise) {
        return new PromisedPublisher<>(publisherPromise);
    }

    /**
     * Creates the publisher as a blocking operation and wraps it with {@link #wrapUpstream(org.reactivestreams.Publisher)}.
     *
     * @param supplier the factory of the publisher to wrap
     * @param <T> the type of items
     *
     * @return a wrapped publisher
     */
    public static <T> Publisher<T> fromFactory(Factory<? extends org.reactivestreams.Publisher<T>> supplier) {
        // Creating the publisher runs on a blocking thread. The wrapped result is then exposed as
        // a publisher through the promise.
        return PublisherPromises.fromPromise(Blocking.get(() -> PublisherPromises.wrapUpstream(supplier.create())));
    }

    /**
     * A version of {@link ratpack.stream.Streams#takeWhile}
     * that takes and returns Ratpack {@link TransformablePublisher}.
     *
     * @param src the upstream
     * @param whileCond the predicate
     * @param <T> the type of values emitted by the src publisher
     * @return the transformed source
     */
    public static <T> TransformablePublisher<T> takeWhile(TransformablePublisher<T> src, Predicate<T> whileCond) {
        // A fresh TakeWhileWriteStream is made per subscription and holds that subscription so it
        // can cancel it.
        return Streams.streamMap(src, (s, stream) -> new TakeWhileWriteStream(whileCond, stream, s));
    }
}
