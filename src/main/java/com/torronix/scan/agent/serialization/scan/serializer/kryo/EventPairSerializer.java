/*
 * Encodes a build cache configuration as two connector encodings back to back, delegating each to
 * BuildCacheConnectorCodec. No header, length or separator of its own is added. The reader
 * therefore relies on position alone: the first connector decoded becomes the first constructor
 * argument and the second becomes the second. One string table flows through both connector calls
 * within an event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event.cache.detail.BuildCacheConnector;
import com.torronix.scan.event2.BuildCacheConfigurationBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes BuildCacheConfigurationBase as two BuildCacheConnector values, one after the other,
 * through BuildCacheConnectorCodec.
 */
public class EventPairSerializer extends AbstractKryoSerializer {
    public BuildCacheConfigurationBase readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(BuildCacheConfigurationBase value, ScanOutput output) {
        // A new map per top-level event means string-table entries never carry over from one event
        // to the next.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(BuildCacheConfigurationBase event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // Both connectors share one visitedStrings table, so entries added while writing local are
        // still present when remote is written. The reader must share one list across both reads
        // in the same order.
        BuildCacheConnectorCodec.writeFields(event.local, out, visitedStrings);
        BuildCacheConnectorCodec.writeFields(event.remote, out, visitedStrings);
    }

    public static BuildCacheConfigurationBase readFields(ScanInput in, List<String> visitedStrings) {
        // Order matters: the first decoded connector corresponds to event.local, which writeFields
        // wrote first.
        BuildCacheConnector first = BuildCacheConnectorCodec.readFields(in, visitedStrings);
        BuildCacheConnector second = BuildCacheConnectorCodec.readFields(in, visitedStrings);
        return new BuildCacheConfigurationBase(first, second);
    }

    /**
     * Casting throws ClassCastException if the value is not a BuildCacheConfigurationBase.
     */
    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((BuildCacheConfigurationBase) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
