/*
 * Encodes a cache-unpack-finished event as a one-byte presence header followed by up to three
 * fields. Bit 0 guards id, bit 1 the nullable archiveEntryCount and bit 2 the nullable failure
 * tree. The failure tree is written by EventListSerializer with the same visitedStrings table, so
 * strings inside it share references with this event's encoding. readFields tests the same bits in
 * the same order and substitutes 0L or null for missing fields.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReferencedEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.BuildCacheUnpackFinished readEvent(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildCacheUnpackFinished event, ScanOutput out) {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(com.torronix.scan.event2.BuildCacheUnpackFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Field flags go out first; each flag decides whether its field is written
        byte bits = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.archiveEntryCount), WireFormat.isNotNull(event.failure));
        // The reassigned header is what drives the three guarded writes below.
        bits = WireFormat.writeByteHeader(bits, out);

        if (BitPacker.isBitClear(bits, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bits, 1)) {
            // archiveEntryCount reaches this call only when isNotNull passed, so unboxing it here
            // cannot hit null.
            WireFormat.writeVarLong(event.archiveEntryCount, out);
        }
        if (BitPacker.isBitClear(bits, 2)) {
            // The nested failure tree is written inline after the counts, so its bytes must be
            // consumed before anything that follows this event.
            EventListSerializer.writeEventList(event.failure, out, visitedStrings);
        }
    }

    public static com.torronix.scan.event2.BuildCacheUnpackFinished readFields(ScanInput in, List<String> visitedStrings) {
        short bits = KryoReadUtil.readByte(in);

        long id = BitPacker.isBitClear(bits, 0) ? KryoReadUtil.readLong(in) : 0L;
        // null, not 0, marks a missing archiveEntryCount; a present count of 0 comes back as 0L.
        Long archiveEntryCount = BitPacker.isBitClear(bits, 1) ? KryoReadUtil.readVarLong(in) : null;
        // EventListSerializer reads the failure tree with the same visitedStrings list, so a
        // string it recorded can be referenced later by index in the same stream.
        com.torronix.scan.event.cache.failure.ExceptionTree failure = BitPacker.isBitClear(bits, 2) ? EventListSerializer.readEventList(in, visitedStrings) : null;
        return new com.torronix.scan.event2.BuildCacheUnpackFinished(id, archiveEntryCount, failure);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other type fails here with a ClassCastException.
        writeEvent((com.torronix.scan.event2.BuildCacheUnpackFinished)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
