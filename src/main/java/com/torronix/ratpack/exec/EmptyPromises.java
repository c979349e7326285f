package com.torronix.ratpack.exec;

import com.google.common.base.Ticker;
import com.torronix.ratpack.exec.thread.ExecutorFactory;

import java.time.Duration;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.event.Level;

import ratpack.exec.Blocking;
import ratpack.exec.Downstream;
import ratpack.exec.Execution;
import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.func.Factory;
import ratpack.func.Function;
import ratpack.util.Exceptions;

/**
 * Promise helpers: promises of empty values, and retrying a promise by a {@link Retry} spec.
 */
public final class EmptyPromises {

    private EmptyPromises() {
    }

    /**
     * A promise of an empty Optional.
     */
    public static <T> Promise<Optional<T>> emptyOptional() {
        return Promise.value(Optional.empty());
    }

    /**
     * A promise of the factory's value, computed on Ratpack's blocking thread pool.
     */
    public static <T> Promise<T> blockingGet(Factory<T> factory) {
        return Blocking.get(factory);
    }

    /**
     * A promise of the factory's value, computed as a task of the given name and priority on an executor from the
     * current execution's {@link ExecutorFactory}.
     */
    public static <T> Promise<T> blockingTask(String name, ExecPriority priority, Factory<T> factory) {
        return Promise.async(downstream -> {
            // Execution.current() is read inside Promise.async, so an execution is current; each
            // subscription asks the factory for a new executor.
            Executor executor = Execution.current().get(ExecutorFactory.class).newExecutor(name, priority);
            executor.execute(() -> {
                try {
                    // Any Throwable from the factory goes to downstream, because nothing on the
                    // executor's thread would otherwise report it and the promise would never
                    // yield.
                    downstream.success(factory.create());
                } catch (Throwable t) {
                    downstream.error(t);
                }
            });
        });
    }

    /**
     * A function that reports to durationConsumer how long a promise took, from its subscription to its result,
     * measured with the given ticker; the result, a value or an error, passes through unchanged.
     */
    public static <T> Function<Promise<T>, Promise<T>> timer(Ticker ticker, Consumer<? super Duration> durationConsumer) {
        return promise -> Promise.flatten(() -> {
            // The start is read inside flatten, so timing begins at each subscription rather than
            // when the function is applied.
            long startNanos = ticker.read();
            return promise.wiretap(result -> durationConsumer.accept(Duration.ofNanos(ticker.read() - startNanos)));
        });
    }

    /**
     * Builds a {@link Retry} from the spec and returns a function that retries a promise by it.
     * <p>
     * Each attempt subscribes to the promise again. After an attempt whose result the spec retries
     * on, the delay for the next attempt is calculated with the number of attempts made so far
     * (so 1 after the first); retrying gives up once {@link Retry#getMaxAttempts() max attempts}
     * retries have been made, or when waiting the delay would pass the {@link Retry#getMaxDuration()
     * max duration} since the first attempt. Every attempt is reported to the spec's after-attempt
     * action with its outcome. The returned promise gives the result of the last attempt.
     */
    public static <T> Function<Promise<T>, Promise<T>> retry(Consumer<? super Retry.RetryBuilder<T>> spec) {
        Retry.RetryBuilder<T> builder = Retry.builder();
        spec.accept(builder);
        Retry<T> retry = builder.build();
        // The start time is read once per subscription; every later attempt measures its elapsed
        // time from the first.
        return promise -> Promise.async(downstream -> attempt(retry, promise, 0, retry.getTicker().read(), downstream));
    }

    private static <T> void attempt(Retry<T> retry, Promise<T> promise, int attemptNumber, long startNanos, Downstream<? super T> downstream) {
        promise.result(result -> {
            try {
                Duration elapsed = Duration.ofNanos(retry.getTicker().read() - startNanos);
                RetryAttempt.Outcome outcome;
                if (!retry.getRetryOn().test(result)) {
                    outcome = ImmutableRetryAttempt.Completed.builder().build();
                } else if (retry.getMaxAttempts().map(max -> attemptNumber >= max).orElse(false)) {
                    outcome = exhausted(RetryAttempt.Exhausted.Reason.RETRIES);
                } else {
                    Duration delay = retry.getDelayCalculator().calculate(result, attemptNumber + 1);
                    // A delay that ends exactly at the max duration still retries. With elapsed
                    // 4s, delay 2s and max 5s, 6s > 5s gives up.
                    outcome = retry.getMaxDuration().map(max -> elapsed.plus(delay).compareTo(max) > 0).orElse(false)
                        ? exhausted(RetryAttempt.Exhausted.Reason.DURATION)
                        : ImmutableRetryAttempt.Delayed.builder().delay(delay).build();
                }
                // The after-attempt action runs before the sleep or the final result. If it
                // throws, the catch below fails the promise and no retry happens.
                retry.getAfterAttempt().accept(ImmutableRetryAttempt.<T>builder()
                    .spec(retry)
                    .result(result)
                    .attemptNumber(attemptNumber)
                    .elapsed(elapsed)
                    .outcome(outcome)
                    .build());
                if (outcome instanceof RetryAttempt.Delayed delayed) {
                    // Each retry subscribes to the same promise again, so it must be cold for the
                    // work to re-run.
                    Execution.sleep(delayed.delay()).then(() -> attempt(retry, promise, attemptNumber + 1, startNanos, downstream));
                } else {
                    // This passes on the last attempt's result, value or error alike.
                    downstream.accept(result);
                }
            } catch (Throwable t) {
                // This covers retryOn, the delay calculator and the after-attempt action throwing.
                downstream.error(t);
            }
        });
    }

    private static RetryAttempt.Outcome exhausted(RetryAttempt.Exhausted.Reason reason) {
        return ImmutableRetryAttempt.Exhausted.builder().reason(reason).build();
    }

    /**
     * A function that, when a promise fails, runs the operation, retried by {@link #retry} up to {@code maxAttempts}
     * times with each failed attempt logged under the operation name, and then passes the promise's error on. If the
     * operation still fails, its last error is logged and added to the promise's error as suppressed.
     */
    public static <T> Function<Promise<T>, Promise<T>> runOnError(int maxAttempts, Logger logger, String operationName, Operation operation) {
        return promise -> promise.flatMapError(error -> operation.promise()
            .apply(EmptyPromises.<Void>retry(spec -> spec
                .ticker(Ticker.systemTicker())
                .maxAttempts(maxAttempts)
                .logErrors(logger, Level.WARN, operationName, false)))
            .mapError(operationError -> {
                logger.warn("{} failed", operationName, operationError);
                error.addSuppressed(operationError);
                // The null turns the operation's final failure into a value, so the flatMap below
                // still fails with the original error.
                return null;
            })
            .flatMap(v -> Promise.error(error)));
    }

    /**
     * A function that turns a promise's error that is of the given type and matches the predicate into the mapper's
     * error; any other error passes through unchanged.
     */
    public static <T, E extends Throwable> Function<Promise<T>, Promise<T>> mapErrorIf(Class<E> type, Predicate<? super E> predicate, Function<? super E, ? extends Throwable> mapper) {
        return promise -> promise.mapError(e -> type.isInstance(e) && predicate.test(type.cast(e)), e -> {
            // The mapping function produces the new error by throwing it.
            throw Exceptions.toException(mapper.apply(type.cast(e)));
        });
    }
}
