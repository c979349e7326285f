/*
 * Encodes and decodes LocalCacheLoadStarted as a header byte followed by up to two longs and a
 * byte array. A long is omitted when it is zero and the array when it is empty, and the reader
 * puts 0L or a new empty array in their place, so such values round-trip unchanged. readEvent and
 * writeEvent each create an empty string table that these fields never use, keeping the same shape
 * as the other serializers. readValue and writeValue cast and delegate to them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.LocalCacheLoadStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for LocalCacheLoadStarted: start, end and a byte payload, each omitted when zero or empty.
 */
public class ByteArrayEventSerializer extends AbstractKryoSerializer {

    /**
     * The table starts empty for each event and is discarded afterwards.
     */
    public LocalCacheLoadStarted readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(LocalCacheLoadStarted event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * Example: goalExecutionId 0, id 7 and an empty cacheKey leave only bit 1 clear. The stream is
     * the header plus one long, and readFields returns (0, 7, empty array).
     */
    public static void writeFields(LocalCacheLoadStarted event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.goalExecutionId),
                WireFormat.isNonZero(event.id),
                WireFormat.isNonEmptyBytes(event.cacheKey)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.goalExecutionId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            // The payload is last, so whatever length prefix writeBytes uses affects no field
            // after it.
            WireFormat.writeBytes(event.cacheKey, out);
        }
    }

    /**
     * Reads in the writer's bit order, substituting zero or an empty array for each absent field
     * instead of null.
     */
    public static LocalCacheLoadStarted readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        final long start = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        final long end = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0L;
        final byte[] bytes = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readBytes(in) : new byte[0];
        return new LocalCacheLoadStarted(start, end, bytes);
    }

    /**
     * Precondition: obj must be a LocalCacheLoadStarted, or the cast throws ClassCastException
     * before anything is written.
     */
    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((LocalCacheLoadStarted) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }

}
