/*
 * Configuration read from the /slowData path, holding the delay that slow-data mode adds to data
 * responses. ImmutableSlowDataConfig implements it and falls back to this default of two seconds
 * when no delay is set.
 */
package com.torronix.ratpack.slowdata;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.time.Duration;

@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath("/slowData")
public interface SlowDataConfig
        extends ImmutableValue<SlowDataConfig, ImmutableSlowDataConfig, ImmutableSlowDataConfig.ImmutableSlowDataConfigBuilder> {

    default Duration getDelay() {
        return Duration.ofSeconds(2);
    }

    interface SlowDataConfigBuilder extends ImmutableBuilder<SlowDataConfig, ImmutableSlowDataConfig.ImmutableSlowDataConfigBuilder> {
    }

}
