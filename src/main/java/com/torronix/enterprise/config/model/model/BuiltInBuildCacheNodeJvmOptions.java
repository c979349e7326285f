/*
 * Overrides the AppJvmOptions memory defaults for built-in build cache nodes with a heap of 1024
 * and an off-heap size of 768, matching BuildCacheAppJvmOptions. It is built through
 * BuildCacheJvmOptionsBuilder.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@Keep
@RuntimeValueStyle
public interface BuiltInBuildCacheNodeJvmOptions extends ImmutableValue<BuiltInBuildCacheNodeJvmOptions, BuildCacheJvmOptionsBuilder, BuildCacheJvmOptionsBuilder.Builder>, AppJvmOptions {

    @Override
    default int getHeapMemory() {
        return 1024;
    }

    @Override
    default int getOffHeapMemory() {
        return 768;
    }

    /**
     * Combines both builder contracts so the memory setters return this Builder type.
     */
    interface Builder extends
        ImmutableBuilder<BuiltInBuildCacheNodeJvmOptions, BuildCacheJvmOptionsBuilder.Builder>,
        AppJvmOptions.AppJvmOptionsBuilder<BuiltInBuildCacheNodeJvmOptions, BuiltInBuildCacheNodeJvmOptions.Builder> {}
}
