/*
 * Configuration value bound at the /serviceMetrics path, holding the duration past which
 * ServiceMetricsAgent logs a service's start as slow.
 */
package com.torronix.ratpack.servicemetrics;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Duration;

@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath(value = "/serviceMetrics")
public interface LoggingConfig extends ImmutableValue<LoggingConfig, ImmutableLoggingConfig, ImmutableLoggingConfig.ImmutableLoggingConfigBuilder> {

    /**
     * Three seconds is used when no value is configured, because the generated immutable class
     * falls back to this method.
     */
    default Duration getLongComputeWarningThreshold() {
        return Duration.ofSeconds(3);
    }

    interface Builder extends ImmutableBuilder<LoggingConfig, ImmutableLoggingConfig.ImmutableLoggingConfigBuilder> {
    }
}
