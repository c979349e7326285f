/*
 * Groups JVM option sets for four components into one immutable value, and each getter falls back
 * to the component's default instance. It has no getters for the build cache node or the app, so
 * those cannot be set through this type.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@Keep
@RuntimeValueStyle
public interface JvmOptions_1 extends ImmutableValue<JvmOptions_1, ImmutableJvmOptions2, ImmutableJvmOptions2.JvmOptionsBuilder> {

    default BuildScanAppJvmOptions getBuildScans() {
        // An omitted component resolves to its default object rather than null.
        return ImmutableBuildScanAppJvmOptions.empty();
    }

    default BuildCacheAppJvmOptions getBuildCache() {
        return ImmutableBuildCacheAppJvmOptions.getInstance();
    }

    default AdminAppJvmOptions getAdmin() {
        return ImmutableAdminAppJvmOptions.getDefaultInstance();
    }

    default DistributionBrokerAppJvmOptions getDistributionBroker() {
        return DistributionBrokerAppJvmOptionsData.defaultInstance();
    }

    interface Builder extends ImmutableBuilder<JvmOptions_1, ImmutableJvmOptions2.JvmOptionsBuilder> {
    }
}
