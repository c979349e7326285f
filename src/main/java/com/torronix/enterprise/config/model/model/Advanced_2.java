/*
 * A later advanced-settings schema whose single field holds JVM options of type JvmOptions,
 * defaulting to ImmutableJvmOptions' default instance.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface Advanced_2 extends ImmutableValue<Advanced_2, ImmutableAdvanced2, ImmutableAdvanced2.Advanced2Builder> {
    interface Builder extends ImmutableBuilder<Advanced_2, ImmutableAdvanced2.Advanced2Builder> {
    }

    /**
     * The field type differs from Advanced_1's JvmOptions_1, so the two cannot be assigned to each
     * other directly.
     */
    default JvmOptions getJvmOptions() {
        return ImmutableJvmOptions.defaultInstance();
    }
}
