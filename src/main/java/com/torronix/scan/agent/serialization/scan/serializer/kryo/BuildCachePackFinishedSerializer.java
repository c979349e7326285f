/*
 * Encodes and decodes a BuildCachePackFinished event as a one-byte header with four flag bits,
 * followed by the fields those bits select. The id is written as a long, the two size counts as
 * variable-length longs, and the failure tree through EventListSerializer. readFields reads the
 * header back, decodes exactly the fields whose bits are clear, and uses 0 for the id and null for
 * the rest when a bit is set. The failure tree is the only part that receives the string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCachePackFinished;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildCachePackFinishedSerializer extends AbstractKryoSerializer {

    public BuildCachePackFinished read(ScanInput kin) {
        return BuildCachePackFinishedSerializer.readFields(kin, new ArrayList<String>());
    }

    public void writeValue(BuildCachePackFinished event, ScanOutput kout) {
        BuildCachePackFinishedSerializer.writeFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(BuildCachePackFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The bit positions fix the order on the wire. Inserting a field before bit 3 would shift
        // every later bit and misread data that was already stored.
        byte includeFields = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.id), // 0
                WireFormat.isNotNull(event.archiveSize), // 1
                WireFormat.isNotNull(event.archiveEntryCount), // 2
                WireFormat.isNotNull(event.failure) // 3
        ), out);
        if (BitPacker.isBitClear(includeFields, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(includeFields, 1)) {
            // Bits 1 and 2 use the variable-length form. readFields must use readVarLong for both
            // of them, or every later byte is read out of step.
            WireFormat.writeVarLong(event.archiveSize, out);
        }
        if (BitPacker.isBitClear(includeFields, 2)) {
            WireFormat.writeVarLong(event.archiveEntryCount, out);
        }
        if (BitPacker.isBitClear(includeFields, 3)) {
            // visitedStrings is passed through unchanged, so strings inside the failure tree go
            // through this event's string table.
            EventListSerializer.writeEventList(event.failure, out, visitedStrings);
        }
    }

    public static BuildCachePackFinished readFields(ScanInput in, List<String> visitedStrings) {
        byte wasNullFields = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(wasNullFields, 0) ? KryoReadUtil.readLong(in) : 0;
        Long archiveSize = BitPacker.isBitClear(wasNullFields, 1) ? KryoReadUtil.readVarLong(in) : null;
        Long archiveEntryCount = BitPacker.isBitClear(wasNullFields, 2) ? KryoReadUtil.readVarLong(in) : null;
        // The same list passed in is handed to the nested reader, so the nested reader shares this
        // event's string table.
        ExceptionTree failure = BitPacker.isBitClear(wasNullFields, 3) ? EventListSerializer.readEventList(in, visitedStrings) : null;
        return new BuildCachePackFinished(id, archiveSize, archiveEntryCount, failure);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((BuildCachePackFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
