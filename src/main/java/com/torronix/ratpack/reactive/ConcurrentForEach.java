package com.torronix.ratpack.reactive;

import java.time.Duration;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import com.torronix.ratpack.exec.EmptyPromises;
import com.torronix.ratpack.exec.OperationChain;

import ratpack.exec.ExecController;
import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.exec.util.Promised;

/**
 * Runs a work function for each item of a reactive {@link Publisher} in forked executions,
 * with at most {@code maxForks} items in flight at a time.
 * <p>
 * The {@link #completion()} operation succeeds once the publisher has completed and all work units
 * have finished, and fails with the first error of the publisher or of a work unit.
 */
public final class ConcurrentForEach<T> {
    private static final Duration POLL_INTERVAL = Duration.ofMillis(100);

    private final ForEachSubscriber<T> subscriber;

    private ConcurrentForEach(ForEachSubscriber<T> subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Subscribes to the given {@link Publisher}, forking work on the current {@link ExecController}.
     */
    public static <T> ConcurrentForEach<T> forEach(
        int maxForks,
        Publisher<T> publisher,
        Function<T, Operation> workFunction
    ) {
        // Requires a current ExecController and fails when called outside a Ratpack-managed
        // thread.
        return forEachOn(maxForks, publisher, workFunction, ExecController.require());
    }

    /**
     * Subscribes to the given {@link Publisher}, forking work on the given {@code execController}.
     */
    public static <T> ConcurrentForEach<T> forEachOn(
        int maxForks,
        Publisher<T> publisher,
        Function<T, Operation> workFunction,
        ExecController execController
    ) {
        ForEachSubscriber<T> subscriber = new ForEachSubscriber<>(execController, maxForks, workFunction);
        // Subscribing starts the work at once; completion only observes it.
        publisher.subscribe(subscriber);
        return new ConcurrentForEach<>(subscriber);
    }

    /**
     * An operation that represents the stream being fully consumed.  It will be ready once the source stream
     * has completed, and any outstanding consumers have also completed.  This operation fails if the source stream
     * fails or any worker function fails.
     */
    public Operation completion() {
        return subscriber.promised.promise().operation();
    }

    /**
     * An operation that waits in {@link #POLL_INTERVAL} steps while work units are in flight.
     */
    public Operation deferCompletion() {
        // Completes as soon as nothing is in flight, otherwise waits 100 ms and checks again; it
        // ignores errors and the publisher's completion.
        return OperationChain.of(() -> subscriber.inFlight.get() == 0
            ? EmptyPromises.<Operation>emptyOptional()
            : Promise.value(Optional.of(Promise.ofNull().defer(POLL_INTERVAL).operation())))
            .toOperation();
    }

    private static class ForEachSubscriber<T> implements Subscriber<T> {
        private final ExecController execController;
        private final int maxForks;
        private final Function<T, Operation> workFunction;
        private final AtomicInteger inFlight = new AtomicInteger();
        private final AtomicReference<Throwable> firstError = new AtomicReference<>();
        private final Promised<Void> promised = new Promised<>();
        private Subscription subscription;
        private volatile boolean done;
        private final AtomicBoolean signalled = new AtomicBoolean();

        private ForEachSubscriber(ExecController execController, int maxForks, Function<T, Operation> workFunction) {
            this.execController = execController;
            this.maxForks = maxForks;
            this.workFunction = workFunction;
        }

        @Override
        public void onSubscribe(Subscription s) {
            subscription = s;
            // The initial request equals maxForks, and each finished unit requests one more, which
            // bounds the in-flight count.
            subscription.request(maxForks);
        }

        @Override
        public void onNext(T item) {
            // Counted before forking so a unit finishing quickly cannot make the count reach zero
            // early.
            inFlight.incrementAndGet();
            execController
                .fork()
                .onError(error -> {
                    // A failing unit records its error, which then becomes the completion result,
                    // and stops the publisher.
                    onError(error);
                    subscription.cancel();
                })
                .onComplete(execution -> {
                    // Completion fires only when the last unit ends after the publisher has
                    // terminated; otherwise onComplete or onError signals it.
                    if (inFlight.decrementAndGet() == 0 && done) {
                        signalCompletion();
                    }
                    if (!done) {
                        subscription.request(1);
                    }
                })
                .start(Operation.flatten(() -> workFunction.apply(item)));
        }

        @Override
        public void onError(Throwable error) {
            done = true;
            // Only the first error is kept; later errors from units or the publisher are dropped.
            firstError.updateAndGet(existing -> existing == null ? error : existing);
            if (inFlight.get() == 0) {
                signalCompletion();
            }
        }

        @Override
        public void onComplete() {
            done = true;
            if (inFlight.get() == 0) {
                signalCompletion();
            }
        }

        private void signalCompletion() {
            if (!signalled.compareAndSet(false, true)) {
                return;
            }
            Throwable error = firstError.get();
            if (error != null) {
                promised.error(error);
            } else {
                promised.success(null);
            }
        }
    }
}
