/*
 * Supplies default exponential backoff timing and turns it into either a Retry spec or one
 * computed delay. configureSpec maps the attributes onto a Retry builder and treats a negative
 * count or a non-positive duration as no limit. toSpec adds a ticker before configuring.
 * computeDelay applies the same limits itself.
 */
package com.torronix.ratpack.retry;

import com.google.common.base.Preconditions;
import com.google.common.base.Ticker;
import com.torronix.enterprise.java.common.Comparables;
import com.torronix.enterprise.java.time.DurationChecks;
import com.torronix.obfuscation.KeepNameAndProperties;
import com.torronix.ratpack.exec.Retry;

import java.time.Duration;
import java.util.Optional;

import org.immutables.value.Value;

// Timing of retries with exponential backoff: retry n waits [initialDelay * delayFactor^(n-1)], capped at [maxDelay].
@KeepNameAndProperties
public interface RetryTiming {
    default Duration getMaxDuration() {
        return Duration.ZERO;
    }

    default Duration getInitialDelay() {
        return Duration.ofMillis(250);
    }

    default double getDelayFactor() {
        // The delay between retries up to [maxRetries] is getInitialDelay *
        // (getDelayFactor^numberOfRetriesSoFar)
        return 1.25;
    }

    default Duration getMaxDelay() {
        // This value is never below the initial delay, so a large initialDelay is not cut down by
        // the 3-second cap.
        return Comparables.max(Duration.ofSeconds(3), getInitialDelay());
    }

    default int getMaxRetries() {
        return -1;
    }

    default void configureSpec(Retry.RetryBuilder<?> retrySpecBuilder) {
        // Optional.of followed by filter drops -1 and Duration.ZERO, so these defaults leave both
        // the retry count and the total time unbounded.
        retrySpecBuilder.maxAttemptsOptional(Optional.of(getMaxRetries()).filter(it -> it >= 0))
            .maxDurationOptional(Optional.of(getMaxDuration()).filter(DurationChecks::isPositive))
            .exponentialBackoffCapped(
                getInitialDelay(),
                getDelayFactor(),
                Optional.of(getMaxDelay()).filter(DurationChecks::isPositive));
    }

    /**
     * Builds a retry spec from this timing, measuring elapsed time with the given ticker.
     */
    @Value.NonAttribute
    default <T> Retry<T> toSpec(final Ticker ticker) {
        final Retry.RetryBuilder<T> builder = Retry.builder();
        builder.ticker(ticker);
        configureSpec(builder);
        return builder.build();
    }

    default Optional<Duration> computeDelay(int retryNumber, Duration sinceStartOfFirstAttempt) {
        Preconditions.checkArgument(retryNumber >= 1);
        // Retrying ends once retryNumber passes a non-negative maxRetries, or once elapsed time
        // passes a positive maxDuration. For example, with maxRetries 3, retry 4 gets an empty
        // result.
        if ((getMaxRetries() >= 0 && retryNumber > getMaxRetries())
            || (DurationChecks.isPositive(getMaxDuration())
                && Comparables.isGreaterThan(sinceStartOfFirstAttempt, getMaxDuration()))) {
            return Optional.empty();
        } else {
            // With the defaults, retry 3 gives 250 * 1.25^2 = 390.625, which is truncated to 390
            // ms.
            final var delay = Duration.ofMillis(
                (long) (getInitialDelay().toMillis() * Math.pow(getDelayFactor(), retryNumber - 1d)));
            // The uncapped delay is kept when maxDelay is zero, when the delay is below maxDelay,
            // or when the delay would overrun a positive maxDuration. Otherwise maxDelay is
            // returned.
            if (getMaxDelay().isZero() || Comparables.isLessThan(delay, getMaxDelay())
                || (DurationChecks.isPositive(getMaxDuration())
                    && Comparables.isGreaterThan(sinceStartOfFirstAttempt.plus(delay), getMaxDuration()))) {
                return Optional.of(delay);
            } else {
                return Optional.of(getMaxDelay());
            }
        }
    }
}
