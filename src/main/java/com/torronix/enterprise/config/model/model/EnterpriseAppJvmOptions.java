/*
 * JVM memory settings for the enterprise app, with larger defaults than the distribution broker's:
 * 3584 heap and 1024 off-heap, both overridable. It implements AppJvmOptions, its builder meets
 * both the immutable-builder and AppJvmOptionsBuilder contracts, and its implementation type is
 * EnterpriseAppJvmOptionsBuilder.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@Keep
@RuntimeValueStyle
public interface EnterpriseAppJvmOptions extends ImmutableValue<EnterpriseAppJvmOptions, EnterpriseAppJvmOptionsBuilder, EnterpriseAppJvmOptionsBuilder.Builder>, AppJvmOptions {
    @Override
    default int getHeapMemory() {
        return 3584;
    }

    @Override
    default int getOffHeapMemory() {
        return 1024;
    }

    interface Builder extends ImmutableBuilder<EnterpriseAppJvmOptions, EnterpriseAppJvmOptionsBuilder.Builder>,
        AppJvmOptions.AppJvmOptionsBuilder<EnterpriseAppJvmOptions, EnterpriseAppJvmOptions.Builder> { }
}
