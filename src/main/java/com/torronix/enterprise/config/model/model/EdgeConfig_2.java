/*
 * A further edge-settings variant that pairs Edge_1 entries, as in EdgeConfig_1, with full
 * EdgeRegistrationKey records, as in EdgeConfig. Its builder type is
 * ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder rather than a nested Builder.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.List;

@Keep
@DefaultRuntimeValueStyle
public interface EdgeConfig_2 extends ImmutableValue<EdgeConfig_2, ImmutableEdgeConfig3, ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder> {

    @Tags("Edge configurations")
    List<Edge_1> getEdges();

    /**
     * Keys keep their title and optional prefix here, unlike the bare hashes in EdgeConfig_1.
     */
    @Tags("Edge registration keys")
    List<EdgeRegistrationKey> getRegistrationKeys();

    @Tags("Develocity installation location name")
    default String getDevelocityLocationName() {
        return "Develocity";
    }

    interface Builder extends ImmutableBuilder<EdgeConfig_2, ImmutableEdgeConfig3.ImmutableEdgeConfigBuilder> { }
}
