/*
 * An earlier app-process settings type on AdvancedAppBase. Defaults are 3584 heap and 1024
 * off-heap, and it has no scan payload cache field.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface AdvancedApp_1 extends ImmutableValue<AdvancedApp_1, AdvancedApp1Impl, AdvancedApp1Impl.Builder>, AdvancedAppBase {
    interface Builder extends ImmutableBuilder<AdvancedApp_1, AdvancedApp1Impl.Builder>,
            AdvancedAppBase.Builder<AdvancedApp_1, AdvancedApp_1.Builder> {
    }

    /**
     * 3584 is below the 4608 heap default of AdvancedApp.
     */
    @Override
    default int getHeapMemory() {
        return 3584;
    }

    @Override
    default int getOffHeapMemory() {
        return 1024;
    }
}
