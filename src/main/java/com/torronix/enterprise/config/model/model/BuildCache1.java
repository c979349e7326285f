/*
 * Minimal build cache settings carrying only the untrusted-node SSL flag, which defaults to false,
 * built through BuildCacheConfig2's builder.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

@Keep
@RuntimeValueStyle
public interface BuildCache1 extends ImmutableValue<BuildCache1, BuildCacheConfig2, BuildCacheConfig2.BuildCacheBuilder> {

    @Tags(
        "Allow communication with nodes running over untrusted SSL"
    )
    default boolean getAllowUntrustedNodeSsl() {
        return false;
    }

    interface Builder extends ImmutableBuilder<BuildCache1, BuildCacheConfig2.BuildCacheBuilder> {
    }
}
