/*
 * Serializes BasicMemoryStats as a one-byte header followed by the fields it marks present, in
 * header bit order 0 to 4. The fields are three memory figures, a list of memory pool snapshots
 * and a GC time. Longs go out as variable-length values. Each pool snapshot is handed to
 * EventCoreSerializer with the same string table, so pool strings share the table of the whole
 * event. Absent numbers read back as 0 and an absent pool list as an immutable empty list.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BasicMemoryStats;
import com.torronix.scan.memorypool.MemoryPoolSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetricsSnapshotSerializer extends AbstractKryoSerializer {
    public BasicMemoryStats readEvent(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void writeEvent(BasicMemoryStats value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(BasicMemoryStats payload, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The five checks feed bits 0 to 4, which the blocks below test in turn; writeByteHeader's
        // return value is used so each block is gated by exactly the byte the reader will see.
        byte bitsHeader = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonZero(payload.free),
                WireFormat.isNonZero(payload.total),
                WireFormat.isNonZero(payload.max),
                WireFormat.isNonEmptyCollection(payload.peakSnapshots),
                WireFormat.isNonZero(payload.gcTime)
            ),
            out
        );

        if (BitPacker.isBitClear(bitsHeader, 0)) {
            WireFormat.writeVarLong(payload.free, out);
        }
        if (BitPacker.isBitClear(bitsHeader, 1)) {
            WireFormat.writeVarLong(payload.total, out);
        }
        if (BitPacker.isBitClear(bitsHeader, 2)) {
            WireFormat.writeVarLong(payload.max, out);
        }
        if (BitPacker.isBitClear(bitsHeader, 3)) {
            writePools(payload.peakSnapshots, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitsHeader, 4)) {
            WireFormat.writeVarLong(payload.gcTime, out);
        }
    }

    private static void writePools(List<? extends MemoryPoolSnapshot> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The pool count is written ahead of the snapshots so read can hand readPlainList a known
        // number of elements to decode.
        WireFormat.writeVarInt(values.size(), out);
        for (MemoryPoolSnapshot memoryPoolSnapshot : values) {
            EventCoreSerializer.write(memoryPoolSnapshot, out, visitedStrings);
        }
    }

    public static BasicMemoryStats read(ScanInput in, List<String> visitedStrings) {
        byte bitsHeader = KryoReadUtil.readByte(in);
        // Each field is read in the same position the writer emits it, so bits 0 to 2 feed the
        // first three constructor arguments in order.
        long usedMemory = BitPacker.isBitClear(bitsHeader, 0) ? KryoReadUtil.readVarLong(in) : 0L;
        long committedMemory = BitPacker.isBitClear(bitsHeader, 1) ? KryoReadUtil.readVarLong(in) : 0L;
        long maxMemory = BitPacker.isBitClear(bitsHeader, 2) ? KryoReadUtil.readVarLong(in) : 0L;
        // The pool list sits between max and gcTime in the stream, so every snapshot must be fully
        // consumed before gcTime is read; the lambda decodes each one with the shared table.
        List<MemoryPoolSnapshot> peakSnapshots = BitPacker.isBitClear(bitsHeader, 3) ?
            KryoReadUtil.readPlainList(() -> EventCoreSerializer.read(in, visitedStrings), in) :
            Collections.emptyList();
        long gcTime = BitPacker.isBitClear(bitsHeader, 4) ? KryoReadUtil.readVarLong(in) : 0L;
        return new BasicMemoryStats(usedMemory, committedMemory, maxMemory, peakSnapshots, gcTime);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BasicMemoryStats) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
