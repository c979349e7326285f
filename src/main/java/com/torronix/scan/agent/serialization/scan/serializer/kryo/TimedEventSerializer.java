/*
 * Encodes a cache-unpack-finished event that refers to its failure by a long id rather than an
 * inline tree. A one-byte header flags id (bit 0), the nullable archiveEntryCount (bit 1) and the
 * nullable failureId (bit 2). Only the flagged values follow, in that order. readFields decodes
 * them from the same bits and returns 0L for a missing id and null for a missing count or failure
 * id.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimedEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.BuildCacheUnpackFinishedWithFailureId readEvent(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildCacheUnpackFinishedWithFailureId event, ScanOutput out) {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(com.torronix.scan.event2.BuildCacheUnpackFinishedWithFailureId event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Field flags go out first; each flag decides whether its field is written
        byte bits = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.archiveEntryCount), WireFormat.isNotNull(event.failureId));
        // The returned header is what the following presence checks test.
        bits = WireFormat.writeByteHeader(bits, out);

        if (BitPacker.isBitClear(bits, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bits, 1)) {
            // archiveEntryCount is non-null here because bit 1 came from isNotNull, so unboxing is
            // safe at this point; it is written as a varlong.
            WireFormat.writeVarLong(event.archiveEntryCount, out);
        }
        if (BitPacker.isBitClear(bits, 2)) {
            // failureId is written as a fixed long, so the reader must use readLong for it, not
            // readVarLong.
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static com.torronix.scan.event2.BuildCacheUnpackFinishedWithFailureId readFields(ScanInput in, List<String> visitedStrings) {
        short bits = KryoReadUtil.readByte(in);

        // Read order id, archiveEntryCount, failureId mirrors the write order; swapping the two
        // Long reads would misread the varlong as a fixed long.
        long id = BitPacker.isBitClear(bits, 0) ? KryoReadUtil.readLong(in) : 0L;
        Long archiveEntryCount = BitPacker.isBitClear(bits, 1) ? KryoReadUtil.readVarLong(in) : null;
        // A missing failureId stays null, which keeps "no failure" distinct from a failure whose
        // id is 0.
        Long failureId = BitPacker.isBitClear(bits, 2) ? KryoReadUtil.readLong(in) : null;
        return new com.torronix.scan.event2.BuildCacheUnpackFinishedWithFailureId(id, archiveEntryCount, failureId);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other type fails here with a ClassCastException.
        writeEvent((com.torronix.scan.event2.BuildCacheUnpackFinishedWithFailureId)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
