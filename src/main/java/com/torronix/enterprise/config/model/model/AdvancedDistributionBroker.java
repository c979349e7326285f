/*
 * Memory and parameter settings for the distribution broker, using AdvancedAppBase's fields and
 * builder, with defaults of 1024 heap and 768 off-heap.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface AdvancedDistributionBroker extends ImmutableValue<AdvancedDistributionBroker, AdvancedDistributionBrokerImpl, AdvancedDistributionBrokerImpl.Builder>, AdvancedAppBase {
    interface Builder extends ImmutableBuilder<AdvancedDistributionBroker, AdvancedDistributionBrokerImpl.Builder>,
            AdvancedAppBase.Builder<AdvancedDistributionBroker, AdvancedDistributionBroker.Builder> {
    }

    @Override
    default int getHeapMemory() {
        return 1024;
    }

    @Override
    default int getOffHeapMemory() {
        return 768;
    }
}
