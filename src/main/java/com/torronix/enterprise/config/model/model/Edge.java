/*
 * Describes one edge location: its EdgeId, public address and location name, plus a replication
 * switch that is on by default. EdgeConfig lists edges of this full form, while Edge_1 has the
 * same shape without the switch.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
public interface Edge extends ImmutableValue<Edge, ImmutableEdge, ImmutableEdge.Builder> {

    @Tags("Edge unique identifier")
    EdgeId getIdentifier();

    @Tags("Edge public address")
    String getPublicAddress();

    @Tags("Edge location name")
    String getLocationName();

    /**
     * Returns true unless an implementation overrides it, so replication is enabled when nothing
     * else is set.
     */
    @Tags("Whether Universal Cache content replicates between this Edge location and Develocity")
    default boolean getReplicationEnabled() {
        return true;
    }

    interface Builder extends ImmutableBuilder<Edge, ImmutableEdge.Builder> { }

}
