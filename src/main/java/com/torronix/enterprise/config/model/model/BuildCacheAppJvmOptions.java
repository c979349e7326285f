/*
 * Overrides the AppJvmOptions memory defaults for the build cache app with a heap of 1024 and an
 * off-heap size of 768. Its builder combines the immutable-value builder with the AppJvmOptions
 * builder contract.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@Keep
@RuntimeValueStyle
public interface BuildCacheAppJvmOptions extends ImmutableValue<BuildCacheAppJvmOptions, ImmutableBuildCacheAppJvmOptions, ImmutableBuildCacheAppJvmOptions.Builder>, AppJvmOptions {

    @Override
    default int getHeapMemory() {
        return 1024;
    }

    @Override
    default int getOffHeapMemory() {
        return 768;
    }

    /**
     * Extends both builder contracts so the memory setters from AppJvmOptionsBuilder return this
     * Builder type.
     */
    interface Builder extends
        ImmutableBuilder<BuildCacheAppJvmOptions, ImmutableBuildCacheAppJvmOptions.Builder>,
        AppJvmOptions.AppJvmOptionsBuilder<BuildCacheAppJvmOptions, BuildCacheAppJvmOptions.Builder> {}
}
