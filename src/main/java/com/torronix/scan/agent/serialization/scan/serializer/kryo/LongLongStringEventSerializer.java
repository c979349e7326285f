/*
 * Encodes a BuildCachePackStartedV2 event as a header byte plus workId, id and cacheKey, each
 * present only when its header bit is clear. readEventFields reads the same fields in the same
 * order and substitutes 0 or the empty string for absent ones.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCachePackStartedV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongLongStringEventSerializer extends AbstractKryoSerializer {

    public BuildCachePackStartedV2 readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<String>());
    }

    public void writeEvent(BuildCachePackStartedV2 event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeEventFields(BuildCachePackStartedV2 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Header bits select which fields follow.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.workId), WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.cacheKey)), out);
        // Bits 0, 1 and 2 guard workId, id and cacheKey in that order. The reader tests the same
        // indices, so the argument order in packBits and these checks must match.
        if (BitPacker.isBitClear((short) header, 0))
            WireFormat.writeLong(event.workId, out);
        if (BitPacker.isBitClear((short) header, 1))
            WireFormat.writeLong(event.id, out);
        if (BitPacker.isBitClear((short) header, 2))
            WireFormat.writeString(event.cacheKey, out, visitedStrings);
    }

    public static BuildCachePackStartedV2 readEventFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        long workId = BitPacker.isBitClear((short) header, 0) ? KryoReadUtil.readLong(in) : 0;
        long id = BitPacker.isBitClear((short) header, 1) ? KryoReadUtil.readLong(in) : 0;
        // An absent cacheKey reads back as an empty string, never null.
        String cacheKey = BitPacker.isBitClear((short) header, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new BuildCachePackStartedV2(workId, id, cacheKey);
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        // The cast throws ClassCastException if a different event type is passed.
        writeEvent((BuildCachePackStartedV2) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
