/*
 * Tuning defaults for S3 health checking.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Duration;

@RuntimeValueStyle
@KeepNameAndProperties
public interface S3HealthCheckConfig extends ImmutableValue<S3HealthCheckConfig, ImmutableS3HealthCheckConfig, ImmutableS3HealthCheckConfig.Builder> {

    /**
     * S3ErrorHealthChecks sizes every rolling counter from this window; 24 hours gives 96
     * fifteen-minute buckets.
     */
    default Duration getWindowDuration() {
        return Duration.ofHours(24L);
    }

    /**
     * Percent of windowed responses that connectivity errors must reach to report unhealthy; 5
     * means 0.05 of the total.
     */
    default Integer getErrorThresholdPercent() {
        return 5;
    }

    default Integer getClientMaxConcurrency() {
        return 2;
    }

    default Duration getClientConnectionAcquisitionTimeout() {
        return Duration.ofSeconds(5L);
    }

    interface Builder extends ImmutableBuilder<S3HealthCheckConfig, ImmutableS3HealthCheckConfig.Builder> {
    }

}
