/*
 * Settings for the work-executor service, bound from the /workExec path by WorkExecutorModule.
 * Each duration falls back to its default when not configured.
 */
package com.torronix.ratpack.workexec;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

import java.time.Duration;

@Keep
@RuntimeValueStyle
public interface WorkExecutorServiceConfig extends ImmutableValue<WorkExecutorServiceConfig, ImmutableWorkExecutorServiceConfig, ImmutableWorkExecutorServiceConfig.Builder> {

    /**
     * 100 milliseconds unless configured.
     */
    default Duration checkInterval() {
        return Duration.ofMillis(100);
    }

    /**
     * One second unless configured.
     */
    default Duration retryGracePeriod() {
        return Duration.ofSeconds(1);
    }

    interface Builder extends ImmutableBuilder<WorkExecutorServiceConfig, ImmutableWorkExecutorServiceConfig.Builder> {
    }

}
