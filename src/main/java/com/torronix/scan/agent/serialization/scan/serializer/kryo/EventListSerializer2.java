/*
 * Serializes MemoryStats as a header byte followed, for each clear bit, by the max value, a
 * counted list of peak snapshots and the GC time. Each snapshot goes to TimedEventFieldsSerializer
 * with the same string table, so strings inside the list use the table the outer call owns. read
 * returns 0 for absent numbers and an immutable empty list for absent snapshots. The snapshot type
 * here is the model.memory class, not the memorypool class used by EventCoreSerializer.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.MemoryStats;
import com.torronix.scan.model.memory.MemoryPoolSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventListSerializer2 extends AbstractKryoSerializer {

    public MemoryStats read(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void write(MemoryStats value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(MemoryStats event, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.max),
                WireFormat.isNonEmptyCollection(event.peakSnapshots),
                WireFormat.isNonZero(event.gcTime)
        ), out);
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeVarLong(event.max, out);
        if (BitPacker.isBitClear($b, 1)) writeEvents(event.peakSnapshots, out, visitedStrings);
        if (BitPacker.isBitClear($b, 2)) WireFormat.writeVarLong(event.gcTime, out);
    }

    /**
     * Writes the element count as a varint, then each element in list order. The read side passes
     * TimedEventFieldsSerializer.readFields to readPlainList, so both sides must use the same
     * element codec.
     */
    private static void writeEvents(List<? extends MemoryPoolSnapshot> values, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (MemoryPoolSnapshot event : values) {
            TimedEventFieldsSerializer.writeFields(event, out, visitedStrings);
        }
    }

    public static MemoryStats read(com.torronix.scan.agent.serialization.scan.serializer.ScanInput in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        final long max = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readVarLong(in) : 0L;
        // Collections.emptyList() is immutable, so callers cannot add to peakSnapshots when the
        // list was absent from the stream.
        final List peakSnapshots = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readPlainList(() -> TimedEventFieldsSerializer.readFields(in, visitedStrings), in) : Collections.emptyList();
        final long gcTime = BitPacker.isBitClear($b, 2) ? KryoReadUtil.readVarLong(in) : 0L;
        return new MemoryStats(max, peakSnapshots, gcTime);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
       write((MemoryStats) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
       return read(kin);
    }
}
