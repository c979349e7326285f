package com.torronix.ratpack.retry;

import com.torronix.enterprise.java.common.ObjectUtils;
import com.torronix.enterprise.java.function.NoOpConsumers;
import com.torronix.ratpack.exec.Retry;

import java.time.Duration;
import java.util.function.Consumer;
import java.util.function.Predicate;

import ratpack.exec.Promise;
import ratpack.func.Function;

/**
 * Builds promise transformers that retry a promise according to a retry spec, timing or limits.
 */
public interface RetryExecutor {
    <T> Function<Promise<T>, Promise<T>> retryWith(final Consumer<? super Retry.RetryBuilder<T>> spec);

    <T> Retry<T> toSpec(RetryConfig config);

    default <T> Function<Promise<T>, Promise<T>> retryWithSpec(final Retry<T> spec) {
        return retryWith(it -> it.mergeFrom(spec));
    }

    default <T> Function<Promise<T>, Promise<T>> retryWithTiming(final RetryTiming timing) {
        return retryWithTimingAndSpec(timing, NoOpConsumers.noOpConsumer());
    }

    default <T> Function<Promise<T>, Promise<T>> retryWithTimingAndSpec(RetryTiming timing, Consumer<? super Retry.RetryBuilder<T>> spec) {
        // The timing is applied first and the caller's spec second, so the spec's settings win
        // where both set the same value.
        return retryWith(
            it -> ObjectUtils.peek(
                ObjectUtils.peek(it, timing::configureSpec),
                spec));
    }

    /**
     * Construct a fixed delay {@link Function<Promise<T>, Promise<T>>} for the given {@link
     * Predicate}; the promise is retried every {@code wait} while its successful value matches {@code retryIf}.
     */
    default <T> Function<Promise<T>, Promise<T>> retryWithLimits(
        final Duration timeout,
        final Duration wait,
        final Predicate<? super T> retryIf
    ) {
        // Only successful results are tested against retryIf; timeout is passed as maxDuration, and
        // each retry waits the fixed wait.
        return retryWith(it -> it
            .maxDuration(timeout)
            .fixedDelay(wait)
            .retryOn(r -> r.isSuccess() && retryIf.test(r.getValue())));
    }
}
