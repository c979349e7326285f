package com.torronix.ratpack.retry;

import com.google.common.base.Ticker;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.ratpack.exec.EmptyPromises;
import com.torronix.ratpack.exec.Retry;

import java.util.function.Consumer;

import ratpack.exec.Promise;
import ratpack.func.Function;

/**
 * One instance, so every retry it builds measures time with the same injected ticker.
 */
@Singleton
final class TickerRetryFactory implements RetryExecutor {
    private final Ticker ticker;

    @Inject
    TickerRetryFactory(final Ticker ticker) {
        this.ticker = ticker;
    }

    /**
     * Construct a {@link Function<Promise<T>, Promise<T>>} from the builder, defaulting the {@link
     * Retry.RetryBuilder#ticker(Ticker)} to {@link #ticker} when not set otherwise.
     */
    @Override
    public <T> Function<Promise<T>, Promise<T>> retryWith(final Consumer<? super Retry.RetryBuilder<T>> spec) {
        // The ticker is set before the caller's spec runs, so the spec can still replace it.
        return EmptyPromises.retry(it -> spec.accept(it.ticker(ticker)));
    }

    /**
     * Construct a {@link Retry} instance from the config, using {@link #ticker} to measure elapsed times.
     */
    @Override
    public <T> Retry<T> toSpec(final RetryConfig config) {
        // Delegates to the config, supplying the injected ticker for elapsed-time measurement.
        return config.toSpec(ticker);
    }
}
