/*
 * An early advanced-settings schema holding only JVM options of type JvmOptions_1, which default
 * to ImmutableJvmOptions2's default instance.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.Keep;

@RuntimeValueStyle
@Keep
public interface Advanced_1 extends ImmutableValue<Advanced_1, ImmutableAdvanced1, ImmutableAdvanced1.Advanced1Builder> {
    interface Builder extends ImmutableBuilder<Advanced_1, ImmutableAdvanced1.Advanced1Builder> {
    }

    /**
     * Returns a built default rather than null when no JVM options are set.
     */
    default JvmOptions_1 getJvmOptions() {
        return ImmutableJvmOptions2.defaultInstance();
    }
}
