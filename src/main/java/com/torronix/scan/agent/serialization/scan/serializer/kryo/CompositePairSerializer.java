/*
 * Serializes a CompositePair by writing its local connector and then its remote connector through
 * two other serializers, with no header of its own. A string table is created per top-level read
 * or write and handed to both halves, so their strings are handled in one shared order. The
 * Object-typed overrides cast and forward to the typed entry points.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.buildcache.BuildCacheLocalConnector;
import com.torronix.scan.sbt.buildcache.BuildCacheRemoteConnector;
import com.torronix.scan.model.meta.buildcache.CompositePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pair of objects written one after the other, without a header byte.
 */
public class CompositePairSerializer extends AbstractKryoSerializer {

    /**
     * Starts a fresh string list for this value; it must not be reused across separate top-level
     * reads.
     */
    public CompositePair readCompositePairEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readCompositePair(kin, visitedStrings);
    }

    public void writeValue(CompositePair value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeCompositePair(value, kout, visitedStrings);
    }

    /**
     * The order matters: readCompositePair reads the local connector first, so swapping these two
     * calls would misalign every later byte.
     */
    public static void writeCompositePair(CompositePair event, ScanOutput out, Map<String, Integer> visitedStrings) {
        OptionalFieldsEventSerializer.writeFields(event.localConnector, out, visitedStrings);
        NineFieldEventSerializer2.writeFields(event.remoteConnector, out, visitedStrings);
    }

    /**
     * visitedStrings must be the same list used for any strings already read from this enclosing
     * value.
     */
    public static CompositePair readCompositePair(ScanInput in, List<String> visitedStrings) {
        BuildCacheLocalConnector localConnector = OptionalFieldsEventSerializer.readFields(in, visitedStrings);
        BuildCacheRemoteConnector remoteConnector = NineFieldEventSerializer2.readFields(in, visitedStrings);

        return new CompositePair(
                localConnector,
                remoteConnector);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((CompositePair) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readCompositePairEvent(kin);
    }
}
