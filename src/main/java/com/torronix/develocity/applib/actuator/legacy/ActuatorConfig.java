/*
 * Defines the configuration read from the /actuator config path: a port defaulting to 9090 and a
 * path defaulting to "actuator". The checks in validate run whenever an immutable instance is
 * built.
 */
package com.torronix.develocity.applib.actuator.legacy;

import static com.torronix.enterprise.java.Preconditions2.checkArgument;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepNameAndProperties;

import org.immutables.value.Value;

@Deprecated(since = "2026.1.0, planned removal in 2026.2")
@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath("/actuator")
public interface ActuatorConfig extends ImmutableValue<ActuatorConfig, ImmutableActuatorConfig, ImmutableActuatorConfig.Builder> {
    default int getPort() {
        return 9090;
    }

    default String getPath() {
        return "actuator";
    }

    @Value.Check
    default void validate() {
        checkArgument(!getPath().isEmpty(), () -> "path must not be empty");
        // A lone "/" passes both this check and the next one. By contrast, "/actuator" fails here,
        // and "actuator/" fails on the next line.
        checkArgument(getPath().equals("/") || !getPath().startsWith("/"), () -> "path must not start with /");
        checkArgument(getPath().equals("/") || !getPath().endsWith("/"), () -> "path must not end with /");
    }

    public interface ConfigBuilder extends ImmutableBuilder<ActuatorConfig, ImmutableActuatorConfig.Builder> {
    }
}
