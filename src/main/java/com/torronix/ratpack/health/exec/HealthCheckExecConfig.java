/*
 * Settings for the health check executor, read from the /healthCheckExec config path: how often
 * checks run and which check names to skip.
 */
package com.torronix.ratpack.health.exec;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Duration;
import java.util.Set;
import java.util.regex.Pattern;

@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath("/healthCheckExec")
public interface HealthCheckExecConfig extends ImmutableValue<HealthCheckExecConfig, ImmutableHealthCheckExecConfig, ImmutableHealthCheckExecConfig.ImmutableHealthCheckExecConfigBuilder> {

    interface Builder extends ImmutableBuilder<HealthCheckExecConfig, ImmutableHealthCheckExecConfig.ImmutableHealthCheckExecConfigBuilder> {
        Builder frequency(Duration frequency);

        default Builder resetFrequency() {
            // Sets the interval to 10 ms, far shorter than the one-minute default.
            return frequency(Duration.ofMillis(10));
        }
    }

    default Duration frequency() {
        return Duration.ofMinutes(1);
    }

    /**
     * Regular expressions matched against the whole check name. In JSON they are given under the
     * key "exclude".
     */
    Set<Pattern> excludes();
}
