/*
 * Declares the retry configuration value. It inherits the backoff timing defaults of RetryTiming,
 * lowers the default retry count to 3, and adds a fluent builder interface plus three shared
 * presets built through ImmutableValue.
 */
package com.torronix.ratpack.retry;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Duration;

/**
 * A configuration for retrying an operation with exponential backoff.
 */
@KeepNameAndProperties
@RuntimeValueStyle
public interface RetryConfig
    extends ImmutableValue<RetryConfig, ImmutableRetryConfig, ImmutableRetryConfig.ImmutableBuilder>, RetryTiming {
    interface ConfigBuilder2 extends ImmutableBuilder<RetryConfig, ImmutableRetryConfig.ImmutableBuilder> {
        ConfigBuilder2 fromTiming(RetryTiming instance);

        ConfigBuilder2 maxDuration(Duration duration);

        ConfigBuilder2 initialDelay(Duration duration);

        ConfigBuilder2 delayFactor(double factor);

        ConfigBuilder2 maxDelay(Duration duration);

        ConfigBuilder2 maxRetries(int retries);

        ConfigBuilder2 reset();

        /**
         * configureSpec drops a retry count of -1, so only the given duration limits retrying.
         */
        default ConfigBuilder2 unlimitedWithin(Duration duration) {
            return maxDuration(duration).maxRetries(-1);
        }

        /**
         * configureSpec filters out both a zero duration and -1 retries, which leaves neither an
         * attempt limit nor a time limit.
         */
        default ConfigBuilder2 unlimited() {
            return maxDuration(Duration.ZERO).maxRetries(-1);
        }
    }

    RetryConfig NO_RETRIES = ImmutableValue.create(RetryConfig.class, builder -> builder.setMaxRetries(0));

    RetryConfig ETERNAL = ImmutableValue.create(RetryConfig.class, ConfigBuilder2::unlimited);

    RetryConfig DEFAULT = ImmutableValue.getDefault(RetryConfig.class);

    /**
     * Overrides the RetryTiming default of -1, so a config built without setting maxRetries allows
     * three retries.
     */
    @Override
    default int getMaxRetries() {
        return 3;
    }
}
