/*
 * Encodes a ComponentDependency3_0 as one header byte holding seven flags, followed by three
 * optional integers and three optional integer lists, all written as varints. Bits 0 to 5 each
 * gate one payload field in a fixed order. Bit 6 carries the boolean constraint and has no bytes
 * after it. writeCounters and readCounters mirror each other bit for bit, and seven flags fit in
 * the single header byte.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ComponentDependency3_0;

import java.util.List;

public class IntListEventSerializer {

    static void writeCounters(ComponentDependency3_0 event, ScanOutput out) {
        // The lists are tested with isNotNull rather than for emptiness. An empty list is
        // therefore written as a count of 0 and reads back as an empty list, while a null list
        // writes nothing and reads back as null.
        byte optionalFields = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNotNull(event.requested),
                WireFormat.isNotNull(event.to),
                WireFormat.isNotNull(event.attempted),
                WireFormat.isNotNull(event.attemptedReasons),
                WireFormat.isNotNull(event.attributes),
                WireFormat.isNotNull(event.capabilities),
                WireFormat.isTrue(event.constraint)),
            out);

        if (BitPacker.isBitClear(optionalFields, 0)) {
            WireFormat.writeVarInt(event.requested, out);
        }
        if (BitPacker.isBitClear(optionalFields, 1)) {
            WireFormat.writeVarInt(event.to, out);
        }
        if (BitPacker.isBitClear(optionalFields, 2)) {
            WireFormat.writeVarInt(event.attempted, out);
        }
        if (BitPacker.isBitClear(optionalFields, 3)) {
            writeValues(event.attemptedReasons, out);
        }
        if (BitPacker.isBitClear(optionalFields, 4)) {
            writeSizes(event.attributes, out);
        }
        if (BitPacker.isBitClear(optionalFields, 5)) {
            writeOffsets(event.capabilities, out);
        }
    }

    /**
     * writeValues, writeSizes and writeOffsets produce identical bytes: a varint count, then each
     * element as a varint, so [3, 7] becomes 2, 3, 7. A null element throws NullPointerException
     * when unboxed.
     */
    private static void writeValues(List<? extends Integer> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (int value : values) {
            WireFormat.writeVarInt(value, out);
        }
    }

    private static void writeSizes(List<? extends Integer> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (int value : values) {
            WireFormat.writeVarInt(value, out);
        }
    }

    private static void writeOffsets(List<? extends Integer> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (int value : values) {
            WireFormat.writeVarInt(value, out);
        }
    }

    /**
     * Reads fields in exactly the order writeCounters wrote them, testing the same bit for each
     * field.
     */
    static ComponentDependency3_0 readCounters(ScanInput in) {
        byte optionalFields = KryoReadUtil.readByte(in);

        // Absent scalars and lists decode as null rather than 0 or an empty list, so a stored 0
        // stays distinct from a missing value.
        Integer requested = BitPacker.isBitClear(optionalFields, 0) ? KryoReadUtil.readVarInt(in) : null;
        Integer to = BitPacker.isBitClear(optionalFields, 1) ? KryoReadUtil.readVarInt(in) : null;
        Integer attempted = BitPacker.isBitClear(optionalFields, 2) ? KryoReadUtil.readVarInt(in) : null;
        List<Integer> attemptedReasons = BitPacker.isBitClear(optionalFields, 3)
            ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(in), in)
            : null;
        List<Integer> attributes = BitPacker.isBitClear(optionalFields, 4)
            ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(in), in)
            : null;
        List<Integer> capabilities = BitPacker.isBitClear(optionalFields, 5)
            ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(in), in)
            : null;
        // The boolean is carried by the header bit alone
        boolean constraint = BitPacker.isBitClear(optionalFields, 6);
        // requested, to and attempted are all Integer, so passing them in the wrong order would
        // compile but scramble the values.
        return new ComponentDependency3_0(
            requested,
            to,
            attempted,
            attemptedReasons,
            attributes,
            capabilities,
            constraint);
    }
}
