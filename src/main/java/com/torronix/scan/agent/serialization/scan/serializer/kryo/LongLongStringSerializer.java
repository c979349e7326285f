/*
 * Writes a BuildCachePackStarted event as one header byte, then task, id and cacheKey, skipping
 * each field whose header bit is set. readEventFields mirrors the order and falls back to 0 or the
 * empty string. The layout matches the BuildCachePackStartedV2 serializer, except that the first
 * long is the task field.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCachePackStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongLongStringSerializer extends AbstractKryoSerializer {

    public BuildCachePackStarted readEvent(ScanInput kin) {
        // A fresh string list per event means any strings recorded while reading are dropped when
        // this call returns.
        return readEventFields(kin, new ArrayList<String>());
    }

    public void writeEvent(BuildCachePackStarted event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeEventFields(BuildCachePackStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Header bits select which fields follow.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.task), WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.cacheKey)), out);
        if (BitPacker.isBitClear((short) header, 0))
            WireFormat.writeLong(event.task, out);
        if (BitPacker.isBitClear((short) header, 1))
            WireFormat.writeLong(event.id, out);
        if (BitPacker.isBitClear((short) header, 2))
            WireFormat.writeString(event.cacheKey, out, visitedStrings);
    }

    public static BuildCachePackStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        long task = BitPacker.isBitClear((short) header, 0) ? KryoReadUtil.readLong(in) : 0;
        long id = BitPacker.isBitClear((short) header, 1) ? KryoReadUtil.readLong(in) : 0;
        // Example: a header with only bit 2 set reads two longs and returns cacheKey as the empty
        // string.
        String cacheKey = BitPacker.isBitClear((short) header, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new BuildCachePackStarted(task, id, cacheKey);
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        // Casts the untyped value; any other event class fails with ClassCastException.
        writeEvent((BuildCachePackStarted) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
