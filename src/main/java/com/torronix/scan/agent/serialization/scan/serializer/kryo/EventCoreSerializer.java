/*
 * Encodes a memory-pool snapshot as a header byte of six flags, followed by the name and four
 * sizes, each present only if its bit is clear. The heap boolean has no payload, so write never
 * tests bit 1, and read derives heap from that bit directly. Missing fields decode to an empty
 * name and zero sizes.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.memorypool.MemoryPoolSnapshot;

import java.util.List;
import java.util.Map;

public class EventCoreSerializer {
    static void write(MemoryPoolSnapshot event, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.name),
                WireFormat.isTrue(event.heap),
                WireFormat.isNonZero(event.initSize),
                WireFormat.isNonZero(event.usedSize),
                WireFormat.isNonZero(event.committedSize),
                WireFormat.isNonZero(event.maxSize)
        ), out);
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeString(event.name, out, visitedStrings);
        // Sizes use the variable-length long form and are written in bit order 2 to 5, the same
        // order read consumes them.
        if (BitPacker.isBitClear($b, 2)) WireFormat.writeVarLong(event.initSize, out);
        if (BitPacker.isBitClear($b, 3)) WireFormat.writeVarLong(event.usedSize, out);
        if (BitPacker.isBitClear($b, 4)) WireFormat.writeVarLong(event.committedSize, out);
        if (BitPacker.isBitClear($b, 5)) WireFormat.writeVarLong(event.maxSize, out);
    }

    static MemoryPoolSnapshot read(com.torronix.scan.agent.serialization.scan.serializer.ScanInput in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        // An absent name reads as the empty string, not null.
        final String name = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // the heap flag is carried by the header bit alone
        final boolean heap = BitPacker.isBitClear($b, 1);
        final long initSize = BitPacker.isBitClear($b, 2) ? KryoReadUtil.readVarLong(in) : 0L;
        final long usedSize = BitPacker.isBitClear($b, 3) ? KryoReadUtil.readVarLong(in) : 0L;
        final long committedSize = BitPacker.isBitClear($b, 4) ? KryoReadUtil.readVarLong(in) : 0L;
        // If bits 2 to 5 are all set, the stream ends right after the name and all four sizes come
        // back 0.
        final long maxSize = BitPacker.isBitClear($b, 5) ? KryoReadUtil.readVarLong(in) : 0L;
        return new MemoryPoolSnapshot(name, heap, initSize, usedSize, committedSize, maxSize);
    }
}
