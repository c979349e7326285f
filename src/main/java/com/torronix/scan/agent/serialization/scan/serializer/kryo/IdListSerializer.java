/*
 * Encodes a Component_2_0 as a header byte plus an optional identity, selectionReason and
 * dependency list, and decodes it using the same bit order. identity and each dependency go
 * through writeLong, selectionReason through writeVarInt, and the list is prefixed by a varint
 * count.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.Component_2_0;

import java.util.Collections;
import java.util.List;

public class IdListSerializer {

    static void writeIdEvent(Component_2_0 event, ScanOutput out) {
        // An identity of 0 and a null or empty dependency list are not written. They read back as
        // 0 and an empty list, so a null dependency list returns as an empty one.
        byte optionalFields = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonZero(event.identity),
                WireFormat.isNotNull(event.selectionReason),
                WireFormat.isNonEmptyCollection(event.dependencies)),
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
    }

    private static void writeIdList(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        // Each element is unboxed to long, so a null entry in dependencies throws
        // NullPointerException here; a list of [5, 9] is written as the count 2, then 5, then 9.
        for (long value : values) {
            WireFormat.writeLong(value, out);
        }
    }

    /**
     * Fields must be read in write order, since the stream holds no per-field tags or lengths.
     */
    static Component_2_0 readIdEvent(ScanInput in) {
        byte optionalFields = KryoReadUtil.readByte(in);

        long identity = BitPacker.isBitClear(optionalFields, 0) ? KryoReadUtil.readLong(in) : 0;
        Integer selectionReason = BitPacker.isBitClear(optionalFields, 1) ? KryoReadUtil.readVarInt(in) : null;
        List<Long> dependencies = BitPacker.isBitClear(optionalFields, 2)
            ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)
            : Collections.<Long>emptyList();
        return new Component_2_0(identity, selectionReason, dependencies);
    }
}
