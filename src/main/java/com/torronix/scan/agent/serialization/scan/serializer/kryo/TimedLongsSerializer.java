/*
 * Encodes and decodes CacheEntryPackFinished as a header byte followed by up to four fields. The
 * first long is omitted when zero; the two var-longs and the final long are omitted when null. The
 * reader puts 0L or null in place of each absent field. readEvent and writeEvent create an unused
 * empty string table per call, and readValue and writeValue cast and delegate to them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.CacheEntryPackFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for CacheEntryPackFinished: a start time, an optional count and size, and an optional end.
 */
public class TimedLongsSerializer extends AbstractKryoSerializer {

    /**
     * The table is local to this call and not used by any field here.
     */
    public CacheEntryPackFinished readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(CacheEntryPackFinished event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * Example: id 3, archiveSize 100, archiveEntryCount null and failureId null leave bits 0 and 1
     * clear. The stream is the header, one long and one var-long, and readFields returns (3, 100,
     * null, null).
     */
    public static void writeFields(CacheEntryPackFinished event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNotNull(event.archiveSize),
                WireFormat.isNotNull(event.archiveEntryCount),
                WireFormat.isNotNull(event.failureId)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        // Bits 1 and 2 are both var-longs, while bits 0 and 3 are fixed longs; the reader must
        // keep the same encoding at each position.
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeVarLong(event.archiveSize, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeVarLong(event.archiveEntryCount, out);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    /**
     * Reads the header and then each present field in bit order, with 0L for the first absent
     * field and null for the rest.
     */
    public static CacheEntryPackFinished readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        final long start = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        // The bit 1 value becomes the constructor's second argument and the bit 2 value its third,
        // matching the order of the reads.
        final Long count = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readVarLong(in) : null;
        final Long size = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readVarLong(in) : null;
        final Long end = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readLong(in) : null;
        // Arguments follow bit order 0 through 3.
        return new CacheEntryPackFinished(start, count, size, end);
    }

    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((CacheEntryPackFinished) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }

}
