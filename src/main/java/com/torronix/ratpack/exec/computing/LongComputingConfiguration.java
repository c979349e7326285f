/*
 * Configuration value under the /execLongCompute path that adds three duration thresholds, each
 * with a default, to the maximum worker count settings.
 */
package com.torronix.ratpack.exec.computing;

import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.KeepNameAndProperties;
import com.torronix.ratpack.workercount.max.MaxWorkerCountConfiguration;

import java.time.Duration;

@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath(value = "/execLongCompute")
public interface LongComputingConfiguration extends ImmutableValue<LongComputingConfiguration, ImmutableLongComputingConfiguration, ImmutableLongComputingConfiguration.Builder>, MaxWorkerCountConfiguration {

    /**
     * The default of 15 seconds is half the warn default and a quarter of the error default.
     */
    default Duration getComputeNotifyThreshold() {
        return Duration.ofSeconds(15);
    }

    default Duration getComputeWarnThreshold() {
        return Duration.ofSeconds(30);
    }

    default Duration getComputeErrorThreshold() {
        return Duration.ofSeconds(60);
    }

    /**
     * Builder type bound to the immutable implementation class and its own builder.
     */
    interface Builder extends ImmutableBuilder<LongComputingConfiguration, ImmutableLongComputingConfiguration.Builder> {
    }
}
