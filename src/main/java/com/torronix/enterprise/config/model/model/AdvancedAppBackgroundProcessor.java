/*
 * Settings for the background processor, sharing AdvancedAppBase's memory and params fields and
 * its builder. Defaults are 3584 heap and 1024 off-heap, the same values AdvancedApp_1 uses.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface AdvancedAppBackgroundProcessor extends ImmutableValue<AdvancedAppBackgroundProcessor, AdvancedAppBackgroundProcessorImpl, AdvancedAppBackgroundProcessorImpl.AdvancedAppBackgroundProcessorImplBuilder>, AdvancedAppBase {
    interface Builder extends ImmutableBuilder<AdvancedAppBackgroundProcessor, AdvancedAppBackgroundProcessorImpl.AdvancedAppBackgroundProcessorImplBuilder>,
            AdvancedAppBase.Builder<AdvancedAppBackgroundProcessor, AdvancedAppBackgroundProcessor.Builder> {
    }

    @Override
    default int getHeapMemory() {
        return 3584;
    }

    @Override
    default int getOffHeapMemory() {
        return 1024;
    }
}
