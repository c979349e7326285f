/*
 * Encodes and decodes LocalCacheLoadFinished as a header byte followed by up to four fields. The
 * first long is omitted when zero, and the boolean and the two trailing longs are omitted when
 * null. Zero therefore comes back as 0L and null as null, so the primitive first field and the
 * boxed rest keep their own defaults through a round trip. readEvent and writeEvent each make an
 * unused empty string table, and readValue and writeValue cast and delegate to them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.LocalCacheLoadFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for LocalCacheLoadFinished: a start time plus optional flag, duration and end.
 */
public class LongPairEventSerializer extends AbstractKryoSerializer {

    /**
     * The table is created per call even though no field here reads from it.
     */
    public LocalCacheLoadFinished readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(LocalCacheLoadFinished event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * Example: id 0, hit null, archiveSize 512 and failureId null leave only bit 2 clear. The
     * stream is the header plus one var-long, and readFields returns (0, null, 512, null).
     */
    public static void writeFields(LocalCacheLoadFinished event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNotNull(event.hit),
                WireFormat.isNotNull(event.archiveSize),
                WireFormat.isNotNull(event.failureId)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBoolean(event.hit, out);
        }
        // A var-long encoding is used here while the longs at bits 0 and 3 use writeLong, so the
        // reader must use readVarLong for this position only.
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeVarLong(event.archiveSize, out);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    /**
     * Reads the header and then the present fields in bit order. The first field falls back to 0L
     * and the others to null.
     */
    public static LocalCacheLoadFinished readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        final long start = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        final Boolean flag = BitPacker.isBitClear(flags, 1) ? Boolean.valueOf(in.readBoolean()) : null;
        // Bit 2 is decoded with readVarLong to match writeVarLong, and the value is passed as the
        // constructor's third argument.
        final Long duration = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readVarLong(in) : null;
        final Long end = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readLong(in) : null;
        // Arguments follow bit order 0 through 3.
        return new LocalCacheLoadFinished(start, flag, duration, end);
    }

    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((LocalCacheLoadFinished) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }

}
