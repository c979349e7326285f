/*
 * Encodes a ComponentNode as a header byte, then an optional varint identity, then an optional
 * counted list of varint dependency identities. Bit 0 covers identity, bit 1 is the root flag
 * itself, and bit 2 covers the dependency list. On read, absent parts become 0 and an empty list.
 * No string table is involved because every field is numeric.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.model.ComponentNode;

import java.util.Collections;
import java.util.List;

/**
 * Writes and reads {@link ComponentNode} values in the binary scan format.
 */
public class IntListSerializer {

    static void writeIntList(ComponentNode event, ScanOutput out) {
        byte FLAGS = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.identity), WireFormat.isTrue(event.root), WireFormat.isNonEmptyCollection(event.dependencies)), out);

        if (BitPacker.isBitClear(FLAGS, 0)) {
            WireFormat.writeVarInt(event.identity, out);
        }
        // bit 1 holds the root flag itself, so nothing more is written for it
        if (BitPacker.isBitClear(FLAGS, 2)) {
            writeIntItems(event.dependencies, out);
        }
    }

    /**
     * Writes the count first as a varint so the reader knows how many items follow. For [4, 9] the
     * output is varint 2, varint 4, varint 9. A null element would throw when intValue unboxes it.
     */
    private static void writeIntItems(List<? extends Integer> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Integer item : values) {
            WireFormat.writeVarInt(item.intValue(), out);
        }
    }

    static ComponentNode readIntList(ScanInput in) {
        byte FLAGS = KryoReadUtil.readByte(in);

        int identity = BitPacker.isBitClear(FLAGS, 0) ? KryoReadUtil.readVarInt(in) : 0;
        boolean root = BitPacker.isBitClear(FLAGS, 1);
        // When the list part is absent, the node gets the immutable Collections.emptyList, so
        // callers must not add to the returned dependencies.
        List<Integer> dependencies = BitPacker.isBitClear(FLAGS, 2) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(in), in) : Collections.emptyList();

        return new ComponentNode(identity, root, dependencies);
    }
}
