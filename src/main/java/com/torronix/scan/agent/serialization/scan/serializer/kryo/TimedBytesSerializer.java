/*
 * Encodes and decodes LocalCacheStoreStarted as a header byte followed by two longs, a byte array
 * and a var-long. Each field is omitted when it is zero or, for the array, empty, and the reader
 * puts 0L or a new empty array in its place, so such values round-trip exactly. The first three
 * positions match ByteArrayEventSerializer, with one more field at bit 3. readEvent and writeEvent
 * create an unused empty string table, and readValue and writeValue cast and delegate.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.LocalCacheStoreStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for LocalCacheStoreStarted: start, end, payload and length, each omitted when zero or empty.
 */
public class TimedBytesSerializer extends AbstractKryoSerializer {

    /**
     * The table is fresh per call; no field here reads from it.
     */
    public LocalCacheStoreStarted readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(LocalCacheStoreStarted event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * Example: goalExecutionId 5, id 0, cacheKey of three bytes and archiveSize 0 leave bits 0 and
     * 2 clear. The stream is the header, one long and the bytes, and readFields returns (5, 0,
     * those bytes, 0).
     */
    public static void writeFields(LocalCacheStoreStarted event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.goalExecutionId),
                WireFormat.isNonZero(event.id),
                WireFormat.isNonEmptyBytes(event.cacheKey),
                WireFormat.isNonZero(event.archiveSize)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.goalExecutionId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeBytes(event.cacheKey, out);
        }
        // The last field is a var-long, unlike the fixed longs at bits 0 and 1, so readFields must
        // use readVarLong for it.
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeVarLong(event.archiveSize, out);
        }
    }

    /**
     * Reads in the writer's bit order, using primitive zero or an empty array for each absent
     * field, never null.
     */
    public static LocalCacheStoreStarted readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        final long start = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        final long end = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0L;
        final byte[] bytes = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readBytes(in) : new byte[0];
        // Bit 3 is read last because it follows the payload on the wire.
        final long length = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readVarLong(in) : 0L;
        return new LocalCacheStoreStarted(start, end, bytes, length);
    }

    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((LocalCacheStoreStarted) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }

}
