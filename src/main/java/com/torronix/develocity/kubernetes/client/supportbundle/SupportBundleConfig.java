/*
 * Declares the support bundle settings under the /supportBundle configuration path, each with a
 * built-in default used when no value is given; Immutables generates the value and its builder.
 */
package com.torronix.develocity.kubernetes.client.supportbundle;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepName;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.nio.file.Path;
import java.time.Duration;

@RuntimeValueStyle
@KeepName
@KeepNameAndProperties
@ConfigPath("/supportBundle")
public interface SupportBundleConfig extends ImmutableValue<SupportBundleConfig, ImmutableSupportBundleConfig, ImmutableSupportBundleConfig.ImmutableSupportBundleConfigBuilder> {

    /**
     * The assembler hands this directory to the operator-managed metrics, block metrics and build
     * insight metrics actions.
     */
    default Path workingDir() {
        return Path.of("/opt/gradle/support-bundle-temp");
    }

    default Duration generationPollInterval() {
        return Duration.ofSeconds(1);
    }

    default Duration fileDeletionDelay() {
        return Duration.ofSeconds(5);
    }

    default Duration fileDeletionPollInterval() {
        return Duration.ofSeconds(1);
    }

    default Duration clientPollInactivityThreshold() {
        return Duration.ofSeconds(30);
    }

    default Duration fetchMetricsMaxTime() {
        return Duration.ofMinutes(30);
    }

    /**
     * Defaults to 30 minutes, the same as fetchMetricsMaxTime.
     */
    default Duration fetchLogsMaxTime() {
        // Kept as its own default, so changing fetchMetricsMaxTime does not change it.
        return Duration.ofMinutes(30);
    }

    interface SupportBundleConfigType extends ImmutableBuilder<SupportBundleConfig, ImmutableSupportBundleConfig.ImmutableSupportBundleConfigBuilder> {
    }
}
