/*
 * Advanced-settings schema with entries for the app, background processor, built-in build cache
 * node and distribution broker. Each entry defaults to its implementation's default instance. It
 * is the only type shown here that holds all four entries.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface Advanced_4 extends ImmutableValue<Advanced_4, ImmutableAdvanced4, ImmutableAdvanced4.Builder> {
    interface Builder extends ImmutableBuilder<Advanced_4, ImmutableAdvanced4.Builder> {
    }

    default AdvancedApp getApp() {
        return AdvancedAppImpl.defaultInstance();
    }

    /**
     * The background processor entry does not appear in Advanced_3 and is kept in Advanced.
     */
    default AdvancedAppBackgroundProcessor getAppBackgroundProcessor() {
        return AdvancedAppBackgroundProcessorImpl.defaultInstance();
    }

    /**
     * The build cache node entry does not appear in Advanced.
     */
    default AdvancedBuiltInBuildCacheNode getBuildCacheNode() {
        return AdvancedBuiltInBuildCacheNodeImpl.defaultInstance();
    }

    default AdvancedDistributionBroker getDistributionBroker() {
        return AdvancedDistributionBrokerImpl.defaultInstance();
    }
}
