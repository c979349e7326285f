/*
 * Encodes and decodes LocalCacheStoreFinished as a header byte followed by up to three fields. The
 * first long is omitted when zero, and the boolean and the trailing long are omitted when null, so
 * each comes back as 0L or null. readEvent and writeEvent create an unused empty string table per
 * call, and readValue and writeValue cast and delegate to them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.LocalCacheStoreFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for LocalCacheStoreFinished: a start time, an optional flag and an optional end.
 */
public class TimedEventSerializer2 extends AbstractKryoSerializer {

    /**
     * The table is created empty and discarded when the call returns.
     */
    public LocalCacheStoreFinished readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(LocalCacheStoreFinished event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * Example: id 9, stored TRUE and failureId null leave bits 0 and 1 clear. The stream is the
     * header, a long and a boolean, and readFields returns (9, TRUE, null).
     */
    public static void writeFields(LocalCacheStoreFinished event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNotNull(event.stored),
                WireFormat.isNotNull(event.failureId)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBoolean(event.stored, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    /**
     * Reads the header and then the present fields in bit order. The first falls back to 0L, the
     * others to null.
     */
    public static LocalCacheStoreFinished readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        // The primitive default 0L matches the writer, which drops this field when it is zero.
        final long start = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        final Boolean flag = BitPacker.isBitClear(flags, 1) ? Boolean.valueOf(in.readBoolean()) : null;
        // Read with readLong, matching the writer's writeLong at bit 2, and passed as the
        // constructor's third argument.
        final Long end = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readLong(in) : null;
        return new LocalCacheStoreFinished(start, flag, end);
    }

    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((LocalCacheStoreFinished) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }

}
