/*
 * Encodes a MemoryPoolSnapshot for callers that pass their own string table; it has no readEvent,
 * write or untyped entry point of its own. A one-byte header carries six bits: name, the heap
 * flag, and the init, used, committed and max sizes. The name follows as a string and each size as
 * a varlong, each only when its bit is clear.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.memory.MemoryPoolSnapshot;

import java.util.List;
import java.util.Map;

public class TimedEventFieldsSerializer {

    static void writeFields(MemoryPoolSnapshot event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // heap is tested with isTrue and the sizes with isNonZero. Bit 1 produces no payload, so
        // the bytes after the header depend only on bits 0 and 2 through 5.
        short bitmask = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.name),
                WireFormat.isTrue(event.heap),
                WireFormat.isNonZero(event.init),
                WireFormat.isNonZero(event.used),
                WireFormat.isNonZero(event.committed),
                WireFormat.isNonZero(event.max)
        ), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        // the heap flag is carried by bit 1 of the header alone
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeVarLong(event.init, out);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            WireFormat.writeVarLong(event.used, out);
        }
        if (BitPacker.isBitClear(bitmask, 4)) {
            WireFormat.writeVarLong(event.committed, out);
        }
        if (BitPacker.isBitClear(bitmask, 5)) {
            WireFormat.writeVarLong(event.max, out);
        }
    }

    static MemoryPoolSnapshot readFields(ScanInput in, List<String> visitedStrings) {
        short bitmask = KryoReadUtil.readByte(in);
        String name = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // heap is true exactly when bit 1 is clear, and no bytes are consumed for it, so the next
        // read is init.
        boolean heap = BitPacker.isBitClear(bitmask, 1);
        // The sizes use readVarLong to match writeVarLong, unlike the readLong calls in the other
        // serializers here.
        long init = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readVarLong(in) : 0L;
        long used = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readVarLong(in) : 0L;
        long committed = BitPacker.isBitClear(bitmask, 4) ? KryoReadUtil.readVarLong(in) : 0L;
        long max = BitPacker.isBitClear(bitmask, 5) ? KryoReadUtil.readVarLong(in) : 0L;
        return new MemoryPoolSnapshot(name, heap, init, used, committed, max);
    }
}
