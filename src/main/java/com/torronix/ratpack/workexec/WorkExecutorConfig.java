/*
 * Settings fixed when a WorkExecutor is created: a cacheFor duration that is zero by default, and
 * an optional timeout.
 */
package com.torronix.ratpack.workexec;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

import java.time.Duration;
import java.util.Optional;

@Keep
@RuntimeValueStyle
public interface WorkExecutorConfig extends ImmutableValue<WorkExecutorConfig, ImmutableWorkExecutorConfig, ImmutableWorkExecutorConfig.Builder> {

    /**
     * ImmutableWorkExecutorConfig substitutes this zero whenever a builder or JSON input leaves
     * cacheFor null.
     */
    default Duration cacheFor() {
        return Duration.ZERO;
    }

    Optional<Duration> timeout();

    static WorkExecutorConfig withTimeout(Duration duration) {
        // The cast needs newBuilderInstance to return ImmutableWorkExecutorConfig.Builder.
        // cacheFor falls back to zero, and a null duration throws NullPointerException.
        return ((ImmutableWorkExecutorConfig.Builder) ImmutableValue.newBuilderInstance(WorkExecutorConfig.class)).setTimeout(duration).build();
    }

    interface Builder extends ImmutableBuilder<WorkExecutorConfig, ImmutableWorkExecutorConfig.Builder> {
    }

}
