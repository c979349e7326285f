/*
 * Encodes an IntListEntry as a byte header, an optional varint key and an optional count-prefixed
 * list of varints; CompositePayloadSerializer calls writeEntry and readEntry once per element.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.dependency.resolution.IntListEntry;
import java.util.Collections;
import java.util.List;

public class IntListEntrySerializer {
    static void writeEntry(
        final IntListEntry E,
        final ScanOutput Y
    ) {
        // Bit 0 covers the key and bit 1 the values; on read, a key that was not written becomes 0
        // and a list that was not written becomes an immutable empty list.
        byte compressedHeader = BitPacker.packBits(
            WireFormat.isNonZero(E.key),
            WireFormat.isNonEmptyCollection(E.values));
        compressedHeader = WireFormat.writeByteHeader(compressedHeader, Y);
        if (BitPacker.isBitClear(compressedHeader, 0)) {
            WireFormat.writeVarInt(E.key, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 1)) {
            writeIntList(E.values, Y);
        }
    }

    private static void writeIntList(
        final List<? extends Integer> value,
        final ScanOutput Y
    ) {
        // The count comes first, then each value as a varint; the readPlainList call in readEntry
        // is paired with this count-then-elements layout.
        WireFormat.writeVarInt(value.size(), Y);
        for (Integer i : value) {
            WireFormat.writeVarInt(i, Y);
        }
    }

    static IntListEntry readEntry(
        final ScanInput Y
    ) {
        byte flags = KryoReadUtil.readByte(Y);
        int key = 0;
        if (BitPacker.isBitClear(flags, 0)) {
            key = KryoReadUtil.readVarInt(Y);
        }
        List<Integer> values = Collections.emptyList();
        if (BitPacker.isBitClear(flags, 1)) {
            values = KryoReadUtil.readPlainList(() -> {
                return KryoReadUtil.readVarInt(Y);
            }, Y);
        }
        return new IntListEntry(
            key,
            values);
    }
}
