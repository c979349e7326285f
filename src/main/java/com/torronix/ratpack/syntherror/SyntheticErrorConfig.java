/*
 * Configuration read from /syntheticErrors: a map from string keys to integer status codes, plus a
 * throwException flag. When a value is absent, ImmutableSyntheticErrorConfig takes the defaults
 * below, an empty map and false.
 */
package com.torronix.ratpack.syntherror;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Map;

@RuntimeValueStyle
@KeepNameAndProperties
@ConfigPath("/syntheticErrors")
public interface SyntheticErrorConfig
        extends ImmutableValue<SyntheticErrorConfig, ImmutableSyntheticErrorConfig, ImmutableSyntheticErrorConfig.ImmutableSyntheticErrorConfigBuilder> {

    /**
     * With this empty default, SyntheticErrorModule's enabling predicate is false until at least
     * one entry is configured.
     */
    default Map<String, Integer> getStatusCodes() {
        return Map.of();
    }

    default boolean isThrowException() {
        return false;
    }

    interface SyntheticErrorConfigBuilder extends ImmutableBuilder<SyntheticErrorConfig, ImmutableSyntheticErrorConfig.ImmutableSyntheticErrorConfigBuilder> {
    }

}
