/*
 * JVM memory settings for the distribution broker app, implementing AppJvmOptions with its own
 * default heap and off-heap values. Its builder extends both ImmutableBuilder and
 * AppJvmOptions.AppJvmOptionsBuilder, so it meets both builder contracts.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@Keep
@RuntimeValueStyle
public interface DistributionBrokerAppJvmOptions extends ImmutableValue<DistributionBrokerAppJvmOptions, DistributionBrokerAppJvmOptionsData, DistributionBrokerAppJvmOptionsData.Builder>, AppJvmOptions {
    /**
     * Returns 1024 unless an implementation overrides it.
     */
    @Override
    default int getHeapMemory() {
        return 1024;
    }

    /**
     * Returns 768 unless overridden, below the heap default.
     */
    @Override
    default int getOffHeapMemory() {
        return 768;
    }
    
    interface Builder extends ImmutableBuilder<DistributionBrokerAppJvmOptions, DistributionBrokerAppJvmOptionsData.Builder>,
        AppJvmOptions.AppJvmOptionsBuilder<DistributionBrokerAppJvmOptions, Builder> { }
}
