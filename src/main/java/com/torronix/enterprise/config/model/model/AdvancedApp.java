/*
 * Memory and parameter settings for the app process, built on AdvancedAppBase. Defaults are 4608
 * heap, 1024 off-heap and a scan payload cache size of 2048.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.docs.schema.annotation.Description;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface AdvancedApp extends ImmutableValue<AdvancedApp, AdvancedAppImpl, AdvancedAppImpl.Builder>, AdvancedAppBase {
    interface Builder extends ImmutableBuilder<AdvancedApp, AdvancedAppImpl.Builder>,
            AdvancedAppBase.Builder<AdvancedApp, AdvancedApp.Builder> {

        /**
         * Adds a setter for the one field that AdvancedAppBase lacks, returning this builder type
         * so chaining keeps working.
         */
        AdvancedApp.Builder setScanPayloadCacheSize(int size);
    }

    @Override
    default int getHeapMemory() {
        return 4608;
    }

    @Override
    default int getOffHeapMemory() {
        return 1024;
    }

    @Description("The amount of memory for the scan payload event stream cache")
    default int getScanPayloadCacheSize() {
        return 2048;
    }
}
