/*
 * A variant of the edge settings built through ImmutableEdgeConfig2. Its edges use the simpler
 * Edge_1 form, which has no replication switch, and its registration keys are bare HashedSecret
 * values.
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
public interface EdgeConfig_1 extends ImmutableValue<EdgeConfig_1, ImmutableEdgeConfig2, ImmutableEdgeConfig2.Builder> {

    @Tags("Edge configurations")
    List<Edge_1> getEdges();

    /**
     * Each key is only its hashed secret, so there is no title or key prefix to show or match on.
     */
    @Tags("Edge registration keys")
    List<HashedSecret> getRegistrationKeys();

    /**
     * Same fixed default name as in EdgeConfig.
     */
    @Tags("Develocity installation location name")
    default String getDevelocityLocationName() {
        return "Develocity";
    }

    interface Builder extends ImmutableBuilder<EdgeConfig_1, ImmutableEdgeConfig2.Builder> { }
}
