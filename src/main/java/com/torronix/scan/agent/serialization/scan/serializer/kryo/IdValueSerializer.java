/*
 * Encodes a Component_2_1 as a header byte followed by the present fields in bit order. The first
 * three fields are identity, selectionReason and dependencies, and they use the same encoding and
 * defaults as IdListSerializer. repositoryId is appended last under bit 3, so the two layouts
 * differ only in that trailing field.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.Component_2_1;

import java.util.Collections;
import java.util.List;

public class IdValueSerializer {

    static void writeIdValue(Component_2_1 event, ScanOutput out) {
        // repositoryId is tested with isNotNull rather than isNonZero, so a repositoryId of 0 is
        // still written and stays distinct from an absent one, which reads back as null.
        byte optionalFields = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonZero(event.identity),
                WireFormat.isNotNull(event.selectionReason),
                WireFormat.isNonEmptyCollection(event.dependencies),
                WireFormat.isNotNull(event.repositoryId)),
            out);

        if (BitPacker.isBitClear(optionalFields, 0)) {
            WireFormat.writeLong(event.identity, out);
        }
        if (BitPacker.isBitClear(optionalFields, 1)) {
            WireFormat.writeVarInt(event.selectionReason, out);
        }
        if (BitPacker.isBitClear(optionalFields, 2)) {
            writeIdList(event.dependencies, out);
        }
        if (BitPacker.isBitClear(optionalFields, 3)) {
            WireFormat.writeLong(event.repositoryId, out);
        }
    }

    /**
     * Writes the size and then each element as a long: [4, 8, 15] becomes the count 3, then 4, 8
     * and 15. A null element throws NullPointerException when unboxed.
     */
    private static void writeIdList(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (long value : values) {
            WireFormat.writeLong(value, out);
        }
    }

    static Component_2_1 readIdValue(ScanInput in) {
        byte optionalFields = KryoReadUtil.readByte(in);

        long identity = BitPacker.isBitClear(optionalFields, 0) ? KryoReadUtil.readLong(in) : 0;
        Integer selectionReason = BitPacker.isBitClear(optionalFields, 1) ? KryoReadUtil.readVarInt(in) : null;
        List<Long> dependencies = BitPacker.isBitClear(optionalFields, 2)
            ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)
            : Collections.<Long>emptyList();
        // Read last because it was written last; moving it ahead of the dependency list would
        // shift every byte after it.
        Long repositoryId = BitPacker.isBitClear(optionalFields, 3) ? KryoReadUtil.readLong(in) : null;
        return new Component_2_1(identity, selectionReason, dependencies, repositoryId);
    }
}
