/*
 * Overrides the AppJvmOptions memory defaults for the build scan app with a heap of 3072 and an
 * off-heap size of 768. Its builder exposes the AppJvmOptions setters alongside the
 * immutable-value builder.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@Keep
@RuntimeValueStyle
public interface BuildScanAppJvmOptions extends ImmutableValue<BuildScanAppJvmOptions, ImmutableBuildScanAppJvmOptions, ImmutableBuildScanAppJvmOptions.Builder>, AppJvmOptions {

    @Override
    default int getHeapMemory() {
        return 3072;
    }

    @Override
    default int getOffHeapMemory() {
        return 768;
    }

    /**
     * Combines both builder contracts, so the memory setters return this Builder type.
     */
    interface Builder extends
        ImmutableBuilder<BuildScanAppJvmOptions, ImmutableBuildScanAppJvmOptions.Builder>,
        AppJvmOptions.AppJvmOptionsBuilder<BuildScanAppJvmOptions, BuildScanAppJvmOptions.Builder> {}
}
