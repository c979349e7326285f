/*
 * Encodes action-cache statistics as a one-byte header of five presence bits. It is followed by
 * the size and save time as variable-length longs, the hit and miss counts as variable-length
 * ints, and the miss details as a counted list. Each payload is written and read only when its
 * header bit is clear, in bit order. Absent numbers read back as 0 and an absent list as an
 * immutable empty list. List items go through ActionKeySerializer, which is not given the string
 * table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongIntListRecordSerializer extends AbstractKryoSerializer {
    public com.torronix.scan.a.a.cache.ActionCacheStatistics readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.a.a.cache.ActionCacheStatistics value, ScanOutput kout) {
        writeEventFields(value, kout, new HashMap<>());
    }

    public static void writeEventFields(com.torronix.scan.a.a.cache.ActionCacheStatistics event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit order is 0 sizeInBytes, 1 saveTimeInMs, 2 hits, 3 misses, 4 missDetails, and
        // readEventFields relies on this exact order.
        var flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.sizeInBytes),
            WireFormat.isNonZero(event.saveTimeInMs),
            WireFormat.isNonZero(event.hits),
            WireFormat.isNonZero(event.misses),
            WireFormat.isNonEmptyCollection(event.missDetails)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeVarLong(event.sizeInBytes, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeVarLong(event.saveTimeInMs, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeVarInt(event.hits, out);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeVarInt(event.misses, out);
        }
        if (BitPacker.isBitClear(flags, 4)) {
            writeItems(event.missDetails, out);
        }
    }

    /**
     * Writes the count as a variable-length int and then each item in list order, the layout
     * readPlainList consumes on the read side.
     */
    private static void writeItems(List<? extends com.torronix.scan.a.a.cache.ListItem> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (com.torronix.scan.a.a.cache.ListItem value : values) {
            ActionKeySerializer.write(value, out);
        }
    }

    public static com.torronix.scan.a.a.cache.ActionCacheStatistics readEventFields(ScanInput in, List<String> visitedStrings) {
        var flags = KryoReadUtil.readByte(in);

        // The locals map to sizeInBytes, saveTimeInMs, hits, misses and missDetails in that order
        // and are passed to the constructor in the same order.
        long firstValue = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readVarLong(in) : 0;
        long secondValue = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readVarLong(in) : 0;
        int firstCount = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readVarInt(in) : 0;
        int secondCount = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readVarInt(in) : 0;
        List<com.torronix.scan.a.a.cache.ListItem> items = BitPacker.isBitClear(flags, 4) ? KryoReadUtil.readPlainList(() -> ActionKeySerializer.read(in), in) : Collections.emptyList();
        return new com.torronix.scan.a.a.cache.ActionCacheStatistics(firstValue, secondValue, firstCount, secondCount, items);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((com.torronix.scan.a.a.cache.ActionCacheStatistics) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
