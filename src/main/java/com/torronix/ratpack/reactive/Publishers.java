package com.torronix.ratpack.reactive;

import com.google.common.collect.Collections2;
import com.torronix.enterprise.java.deferred.DeferredFactory;
import com.torronix.enterprise.java.deferred.Deferred;

import java.util.Collection;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.reactivestreams.Publisher;

import ratpack.exec.ExecSpec;
import ratpack.exec.Execution;
import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.func.Action;
import ratpack.func.BiFunction;
import ratpack.stream.Streams;
import ratpack.stream.TransformablePublisher;

public final class Publishers {

    /**
     * Binds the execution, forks the execution, and
     * subscribes to the source from within the fork.
     * Has the same semantics as {@link Streams#buffer(Publisher, int, Action)}, except
     * that it forks the execution before subscribing to the source as opposed to
     * directly subscribing to the source in the current forked execution.
     *
     * @param source the stream source
     * @param watermark the maximum number of items to keep in the buffer
     * @param execSpec specifications for forking the execution that subscribes to the source
     * @param <S> the type of item
     * @return a buffered stream with asynchronous behavior and back pressure
     */
    public static <S> TransformablePublisher<S> forkedPublisher(
            Publisher<S> source,
            int watermark,
            int batchSize,
            Action<? super ExecSpec> execSpec
    ) {
        // The returned publisher is bound to the subscriber's execution, while the source is
        // subscribed from a forked execution.
        TransformablePublisher<S> publisher = Streams.bindExec(subscriber -> {
            try {
                execSpec.with(Execution.fork())
                        .start(
                                execution -> Streams.<S>bindExec(source).subscribe(subscriber)
                        );
            } catch (Throwable e) {
                // A failure to fork or start is reported to the subscriber as an error instead of
                // propagating to the caller.
                subscriber.onError(e);
            }
        });

        return new WatermarkPublisher<>(publisher, watermark, batchSize, Action.noop());
    }

    /**
     * Consumes a publisher by subscribing to it and applying {@code consumingFunction} to each of its items.
     * A new execution is not forked.
     *
     * @param publisher  the publisher to consume
     * @param consumingFunction the function to apply to each item
     * @param <T> The item type
     * @return An operation representing the each effect
     */
    public static <T> Operation consume(Publisher<T> publisher, Consumer<? super T> consumingFunction) {
        return Promise.<Void>async(
                (downstream) -> publisher.subscribe(new ConsumingSubscriber(consumingFunction, downstream))
        ).operation();
    }

    /**
     * Each item's Operation must finish before the next item is requested, so items are processed
     * one at a time. The first failure cancels upstream and fails the result.
     */
    public static <T> Operation consumeOperation(Publisher<T> publisher, Function<? super T, Operation> consumingOpFunction) {
        return Promise.<Void>async(
                downstream -> publisher.subscribe(new OperationSubscriber(consumingOpFunction, downstream))
        ).operation();
    }

    /**
     * The consumer receives the first signal (a value, failure or completion) along with a
     * publisher that replays that first value and then continues the stream. That publisher can be
     * subscribed at most once.
     */
    public static <T> void subscribeWithFirstSignal(Publisher<T> source, BiConsumer<? super Outcome<T>, ? super TransformablePublisher<T>> consumer) {
        source.subscribe(new FirstSignalSubscriber(consumer));
    }

    /**
     * Collects the elements of each collection, transformed by {@code function}, into a collection.
     *
     * @param source The publisher to collect
     * @param supplier A function for creating the output collection
     * @param function A function for transforming the input collections elements
     * @param <I> The element type of the input collections
     * @param <O> The element type of the output collection
     * @param <C> The type of each collection
     * @return A promise for a collection of transformed elements
     */
    public static <I, O, C extends Collection<O>> Promise<C> collectTransformed(Publisher<? extends Collection<I>> source, Supplier<C> supplier, Function<? super I, ? extends O> function) {
        // The output collection is created once, when this method is called, not per subscription.
        // Subscribing to the promise twice would therefore add into the same collection.
        return Streams.reduce(
            source,
            supplier.get(),
            (collection, batch) -> {
                // Collections2.transform is a lazy view, and addAll copies the transformed
                // elements into the output collection.
                Collection<O> transform = Collections2.transform(batch, function::apply);
                collection.addAll(transform);
                return collection;
            }
        );
    }

    /**
     * Creates a stream that, on error during publishing, will execute the given {@code onError} action.
     * Different to {@link Streams#chainError(Publisher, Action)},
     * the {@code onError} action will not be subscribed to and subsequent errors will not occur.
     * If the {@code onError} function fails, the error output by this stream will be that error.
     * The completion signal will always be a success, after the {@code onError} function has been run.
     * If the subscriber terminates the subscription, the {@code onError} function will never be run.
     *
     * @param src       The stream to recover
     * @param onError   The action to perform to recover from the error
     * @param <T>       The type of item
     * @return a stream that recovers from errors emitted by {@code src}
     */
    public static <T> TransformablePublisher<T> completeOnError(Publisher<T> src, Action<Throwable> onError) {
        return subscriber -> {
            src.subscribe(new ErrorHandlingSubscriber(subscriber, onError));
        };
    }

    public static <T, L extends Collection<T>> TransformablePublisher<T> generate(Supplier<Optional<Promise<L>>> workSupplier) {
        return generateWithDisposer(workSupplier, Action.noop());
    }

    /**
     * Each request asks the supplier for another batch. An empty Optional completes the stream,
     * and items still queued at cancel or error are passed to the disposer.
     */
    public static <T, L extends Collection<T>> TransformablePublisher<T> generateWithDisposer(
        Supplier<Optional<Promise<L>>> workSupplier,
        Action<T> disposer
    ) {
        return subscriber -> subscriber.onSubscribe(new WorkQueueSubscription(subscriber, disposer, workSupplier, disposer));
    }

    public static <T, L extends Collection<T>, S> TransformablePublisher<T> generateStateful(
        Function<Optional<S>, Promise<L>> workSupplier,
        BiFunction<L, Optional<S>, S> stateBuilder,
        Action<T> disposer
    ) {
        // Once a batch comes back empty, the supplier returns empty from then on, which completes
        // the stream.
        AtomicBoolean exhausted = new AtomicBoolean();
        Deferred<S> state = DeferredFactory.create();
        return generateWithDisposer(
            () -> {
                if (exhausted.get()) {
                    return Optional.empty();
                }
                return Optional.of(
                    workSupplier.apply(state.asOptional())
                        .next(collection -> {
                            // An empty batch marks the end of the generated stream
                            if (collection.isEmpty()) {
                                exhausted.set(true);
                            } else {
                                // The state is only advanced by non-empty batches, and every call
                                // after the first sees the state built from earlier batches.
                                state.set(stateBuilder.apply(collection, state.asOptional()));
                            }
                        })
                );
            },
            disposer
        );
    }

    /**
     * Maps each item through an asynchronous promise, with at most maxForks running at once.
     */
    public static <T, U> TransformablePublisher<U> flatMapConcurrent(TransformablePublisher<T> upstream, int maxForks, Function<T, Promise<U>> mapper) {
        return new ThrottledFlatMapPublisher<>(upstream, maxForks, mapper);
    }

    private Publishers() {}

}
