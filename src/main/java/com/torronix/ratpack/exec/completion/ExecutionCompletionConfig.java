/*
 * Settings read from the /executionCompletion config path: a stopping check interval, one second
 * by default, and a garbage collection request delay, five seconds by default. The immutable
 * implementation runs validate each time an instance is built, including the defaults.
 */
package com.torronix.ratpack.exec.completion;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Duration;

import org.immutables.value.Value;

@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath("/executionCompletion")
public interface ExecutionCompletionConfig extends
    ImmutableValue<ExecutionCompletionConfig, ImmutableExecutionCompletionConfig, ImmutableExecutionCompletionConfig.ImmutableBuilder> {

    default Duration getStoppingCheckInterval() {
        return Duration.ofSeconds(1);
    }

    default Duration getGcRequestDelay() {
        return Duration.ofSeconds(5);
    }

    /**
     * A zero or negative stopping check interval is rejected; the GC request delay is not checked,
     * so zero or negative delays pass.
     */
    @Value.Check
    default void validate() {
        Preconditions2.checkArgument(
            getStoppingCheckInterval().isPositive(),
            () -> "stoppingCheckInterval must be positive: " + getStoppingCheckInterval()
        );
    }

    interface Builder extends ImmutableBuilder<ExecutionCompletionConfig, ImmutableExecutionCompletionConfig.ImmutableBuilder> {
    }

}
