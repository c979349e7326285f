/*
 * Converts a CacheEntryPackStarted to and from bytes: a header byte, then the goal execution id,
 * the id and the cache key bytes, each present only when its header bit is clear. Reading mirrors
 * writing field by field. The instance methods supply a fresh string collection per value and
 * delegate to the static field methods, and writeValue and readValue are the untyped forms.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for CacheEntryPackStarted: a one-byte header, then only the fields whose header bit is clear.
 */
public class ByteBlobEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.data.CacheEntryPackStarted readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<String>());
    }

    public void writeEvent(com.torronix.scan.data.CacheEntryPackStarted value, ScanOutput kout) {
        writeEventFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventFields(com.torronix.scan.data.CacheEntryPackStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {


        // The cache key's bit comes from WireFormat.validate rather than a null or zero test, so
        // whatever that check returns decides whether the bytes are written.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.goalExecutionId),
                WireFormat.isNonZero(event.id),
                WireFormat.validate(event.cacheKey)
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

    }

    public static com.torronix.scan.data.CacheEntryPackStarted readEventFields(ScanInput in, List<String> visitedStrings) {


        byte flags = KryoReadUtil.readByte(in);

        // Absent longs come back as 0 and an absent key as a new empty array, never null. For
        // example, a header with bits 0 and 1 set and bit 2 clear gives (0, 0, key bytes).
        long firstValue = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        long secondValue = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0;
        byte[] bytes = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readBytes(in) : new byte[0];

        return new com.torronix.scan.data.CacheEntryPackStarted(firstValue, secondValue, bytes);


    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((com.torronix.scan.data.CacheEntryPackStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
