/*
 * Advanced-settings schema with separate entries for the app, the built-in build cache node and
 * the distribution broker. Each entry defaults to its implementation's default instance.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface Advanced_3 extends ImmutableValue<Advanced_3, ImmutableAdvanced3, ImmutableAdvanced3.Advanced3Builder> {
    interface Builder extends ImmutableBuilder<Advanced_3, ImmutableAdvanced3.Advanced3Builder> {
    }

    /**
     * Each getter returns a built default, so an unset entry still carries that process's default
     * memory values.
     */
    default AdvancedApp getApp() {
        return AdvancedAppImpl.defaultInstance();
    }

    default AdvancedBuiltInBuildCacheNode getBuildCacheNode() {
        return AdvancedBuiltInBuildCacheNodeImpl.defaultInstance();
    }

    default AdvancedDistributionBroker getDistributionBroker() {
        return AdvancedDistributionBrokerImpl.defaultInstance();
    }
}
