/*
 * Declares JVM memory settings for the admin app on the shared AppJvmOptions contract, with
 * defaults of 512 heap and 256 off-heap.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface AdminAppJvmOptions extends ImmutableValue<AdminAppJvmOptions, ImmutableAdminAppJvmOptions, ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder>,
        AppJvmOptions {
    /**
     * Combines the generic immutable builder with AppJvmOptions' builder, so the shared setters
     * return this interface's own builder type.
     */
    interface Builder extends ImmutableBuilder<AdminAppJvmOptions, ImmutableAdminAppJvmOptions.ImmutableAdminAppJvmOptionsBuilder>,
            AppJvmOptions.AppJvmOptionsBuilder<AdminAppJvmOptions, AdminAppJvmOptions.Builder> {
    }

    @Override
    default int getHeapMemory() {
        return 512;
    }

    @Override
    default int getOffHeapMemory() {
        return 256;
    }
}
