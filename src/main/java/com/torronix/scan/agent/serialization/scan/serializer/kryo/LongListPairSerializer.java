/*
 * Encodes a Component_2_2 as a header byte followed by an optional identity, dependency list,
 * repositoryId and selectionReasons list. Each long is written with writeLong and each list is
 * prefixed by a varint count. writeLongPair and readLongPair walk bits 0 to 3 in the same order,
 * and any field the header marks absent takes the reader's default.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.Component_2_2;

import java.util.Collections;
import java.util.List;

public class LongListPairSerializer {

    static void writeLongPair(Component_2_2 event, ScanOutput out) {
        // identity is dropped when it is 0, and both lists are dropped when null or empty, so
        // those decode as 0 and empty lists. Only repositoryId, tested with isNotNull, keeps null
        // apart from a stored value.
        byte optionalFields = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonZero(event.identity),
                WireFormat.isNonEmptyCollection(event.dependencies),
                WireFormat.isNotNull(event.repositoryId),
                WireFormat.isNonEmptyCollection(event.selectionReasons)),
            out);

        if (BitPacker.isBitClear(optionalFields, 0)) {
            WireFormat.writeLong(event.identity, out);
        }
        if (BitPacker.isBitClear(optionalFields, 1)) {
            writeIds(event.dependencies, out);
        }
        if (BitPacker.isBitClear(optionalFields, 2)) {
            WireFormat.writeLong(event.repositoryId, out);
        }
        if (BitPacker.isBitClear(optionalFields, 3)) {
            writeTimestamps(event.selectionReasons, out);
        }
    }

    /**
     * writeIds and writeTimestamps emit identical bytes: a varint count, then each long. A null
     * element fails with NullPointerException when unboxed.
     */
    private static void writeIds(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (long value : values) {
            WireFormat.writeLong(value, out);
        }
    }

    private static void writeTimestamps(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (long value : values) {
            WireFormat.writeLong(value, out);
        }
    }

    static Component_2_2 readLongPair(ScanInput in) {
        byte optionalFields = KryoReadUtil.readByte(in);

        long identity = BitPacker.isBitClear(optionalFields, 0) ? KryoReadUtil.readLong(in) : 0;
        List<Long> dependencies = BitPacker.isBitClear(optionalFields, 1)
            ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)
            : Collections.<Long>emptyList();
        Long repositoryId = BitPacker.isBitClear(optionalFields, 2) ? KryoReadUtil.readLong(in) : null;
        List<Long> selectionReasons = BitPacker.isBitClear(optionalFields, 3)
            ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)
            : Collections.<Long>emptyList();
        // Both absent lists are Collections.emptyList, which is immutable, so a caller adding to
        // them gets UnsupportedOperationException.
        return new Component_2_2(identity, dependencies, repositoryId, selectionReasons);
    }
}
