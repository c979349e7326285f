/*
 * Top-level edge settings: a list of Edge entries, a list of registration keys with titles and
 * hashed secrets, and a name for the central installation's own location. EnterpriseConfig holds
 * this type as an optional section.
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
public interface EdgeConfig extends ImmutableValue<EdgeConfig, ImmutableEdgeConfig, ImmutableEdgeConfig.Builder> {

    /**
     * Nothing in this interface checks the order of the list or whether identifiers repeat.
     */
    @Tags("Edge configurations")
    List<Edge> getEdges();

    @Tags("Edge registration keys")
    List<EdgeRegistrationKey> getRegistrationKeys();

    /**
     * Returns a fixed default name unless an implementation overrides it.
     */
    @Tags("Develocity installation location name")
    default String getDevelocityLocationName() {
        return "Develocity";
    }

    interface Builder extends ImmutableBuilder<EdgeConfig, ImmutableEdgeConfig.Builder> { }
}
