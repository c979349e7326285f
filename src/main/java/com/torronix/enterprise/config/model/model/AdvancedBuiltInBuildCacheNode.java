/*
 * Memory and parameter settings for the built-in build cache node, using AdvancedAppBase's fields
 * and builder, with defaults of 1024 heap and 768 off-heap.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface AdvancedBuiltInBuildCacheNode extends ImmutableValue<AdvancedBuiltInBuildCacheNode, AdvancedBuiltInBuildCacheNodeImpl, AdvancedBuiltInBuildCacheNodeImpl.Builder>, AdvancedAppBase {
    interface Builder extends ImmutableBuilder<AdvancedBuiltInBuildCacheNode, AdvancedBuiltInBuildCacheNodeImpl.Builder>,
            AdvancedAppBase.Builder<AdvancedBuiltInBuildCacheNode, AdvancedBuiltInBuildCacheNode.Builder> {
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
