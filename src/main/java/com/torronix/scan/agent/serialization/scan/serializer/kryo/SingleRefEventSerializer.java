/*
 * Encodes a build-finished event whose only field is an optional failure tree. writeFields writes
 * a one-byte header with bit 0 set from isNotNull(failure), then hands the tree to
 * EventListSerializer only in that case. readFields reads the byte and either decodes the tree
 * with the same helper or leaves failure null. A successful build, with a null failure, encodes as
 * just the header byte.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleRefEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.BuildFinished readEvent(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildFinished event, ScanOutput out) {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(com.torronix.scan.event2.BuildFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Field flags go out first; each flag decides whether its field is written
        byte bits = BitPacker.packBits(WireFormat.isNotNull(event.failure));
        // The header returned here is the one the reader will see, so it alone decides whether the
        // tree follows.
        bits = WireFormat.writeByteHeader(bits, out);

        if (BitPacker.isBitClear(bits, 0)) {
            // The visitedStrings map is passed down so strings inside the failure tree use the
            // same table as the rest of this event.
            EventListSerializer.writeEventList(event.failure, out, visitedStrings);
        }
    }

    public static com.torronix.scan.event2.BuildFinished readFields(ScanInput in, List<String> visitedStrings) {
        short bits = KryoReadUtil.readByte(in);

        // The reader passes its visitedStrings list to the same helper, so the string indices the
        // writer produced resolve against matching entries.
        com.torronix.scan.event.cache.failure.ExceptionTree failure = BitPacker.isBitClear(bits, 0) ? EventListSerializer.readEventList(in, visitedStrings) : null;
        return new com.torronix.scan.event2.BuildFinished(failure);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other type fails here with a ClassCastException.
        writeEvent((com.torronix.scan.event2.BuildFinished)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
