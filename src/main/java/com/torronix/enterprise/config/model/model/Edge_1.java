/*
 * A simpler edge record with only an identifier, public address and location name. EdgeConfig_1
 * and EdgeConfig_2 use it, it is built through ImmutableSimpleEdge, and unlike Edge it has no
 * replication flag.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
public interface Edge_1 extends ImmutableValue<Edge_1, ImmutableSimpleEdge, ImmutableSimpleEdge.Builder> {

    /**
     * Uses the same EdgeId type as Edge, so the same character rule applies when read through
     * fromString.
     */
    @Tags("Edge unique identifier")
    EdgeId getIdentifier();

    @Tags("Edge public address")
    String getPublicAddress();

    @Tags("Edge location name")
    String getLocationName();

    interface Builder extends ImmutableBuilder<Edge_1, ImmutableSimpleEdge.Builder> { }

}
