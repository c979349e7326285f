/*
 * Groups the advanced per-process settings of this schema: app, background processor and
 * distribution broker. Each defaults to its implementation's default instance. Unlike Advanced_4,
 * it has no build cache node entry.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface Advanced extends ImmutableValue<Advanced, AdvancedImpl, AdvancedImpl.AdvancedImplBuilder> {
    interface Builder extends ImmutableBuilder<Advanced, AdvancedImpl.AdvancedImplBuilder> {
    }

    /**
     * Each getter returns a ready-built default instance rather than null, so an unset section
     * still has memory values.
     */
    default AdvancedApp getApp() {
        return AdvancedAppImpl.defaultInstance();
    }

    default AdvancedAppBackgroundProcessor getAppBackgroundProcessor() {
        return AdvancedAppBackgroundProcessorImpl.defaultInstance();
    }

    default AdvancedDistributionBroker getDistributionBroker() {
        return AdvancedDistributionBrokerImpl.defaultInstance();
    }
}
