/*
 * Groups the JVM option sets for each application component into one immutable value. Each of the
 * six getters falls back to that component's default instance, so a configuration can omit any
 * component and still yield a complete set. Custom values are supplied through the nested builder.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@Keep
@RuntimeValueStyle
public interface JvmOptions extends ImmutableValue<JvmOptions, ImmutableJvmOptions, ImmutableJvmOptions.Builder> {

    default BuildScanAppJvmOptions getBuildScans() {
        // The default comes from each component's own factory method, and those factories are
        // named differently (empty, getInstance, defaultInstance, getDefaultInstance).
        return ImmutableBuildScanAppJvmOptions.empty();
    }

    default BuildCacheAppJvmOptions getBuildCache() {
        return ImmutableBuildCacheAppJvmOptions.getInstance();
    }

    default BuiltInBuildCacheNodeJvmOptions getBuildCacheNode() {
        // The build cache node and app getters exist only here, not in JvmOptions_1.
        return BuildCacheJvmOptionsBuilder.defaultInstance();
    }

    default AdminAppJvmOptions getAdmin() {
        return ImmutableAdminAppJvmOptions.getDefaultInstance();
    }

    default DistributionBrokerAppJvmOptions getDistributionBroker() {
        return DistributionBrokerAppJvmOptionsData.defaultInstance();
    }

    default EnterpriseAppJvmOptions getApp() {
        return EnterpriseAppJvmOptionsBuilder.defaultInstance();
    }

    interface Builder extends ImmutableBuilder<JvmOptions, ImmutableJvmOptions.Builder> {
    }
}
