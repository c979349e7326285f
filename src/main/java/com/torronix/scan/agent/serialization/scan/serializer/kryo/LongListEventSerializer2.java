/*
 * Encodes a ComponentDependency2_1 with the same seven-flag layout as IntListEventSerializer. The
 * difference is that its three scalars and its list elements are longs written with writeLong,
 * while each list count stays a varint. Bits 0 to 5 gate six payload fields in order, and bit 6
 * stores constraint with no bytes after it. readSamples must test the same bits in the same order
 * as writeSamples.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ComponentDependency2_1;

import java.util.List;

public class LongListEventSerializer2 {

    static void writeSamples(ComponentDependency2_1 event, ScanOutput out) {
        // Presence is decided by null checks, not emptiness checks. An empty list is written as a
        // count of 0 and returns empty, while a null list returns null.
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
            WireFormat.writeLong(event.requested, out);
        }
        if (BitPacker.isBitClear(optionalFields, 1)) {
            WireFormat.writeLong(event.to, out);
        }
        if (BitPacker.isBitClear(optionalFields, 2)) {
            WireFormat.writeLong(event.attempted, out);
        }
        if (BitPacker.isBitClear(optionalFields, 3)) {
            writeIds(event.attemptedReasons, out);
        }
        if (BitPacker.isBitClear(optionalFields, 4)) {
            writeTimestamps(event.attributes, out);
        }
        if (BitPacker.isBitClear(optionalFields, 5)) {
            writeCounts(event.capabilities, out);
        }
    }

    /**
     * writeIds, writeTimestamps and writeCounts emit identical bytes: a varint count, then each
     * long, so [10, 20] becomes 2, 10, 20. A null element throws NullPointerException on unboxing.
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

    private static void writeCounts(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (long value : values) {
            WireFormat.writeLong(value, out);
        }
    }

    static ComponentDependency2_1 readSamples(ScanInput in) {
        byte optionalFields = KryoReadUtil.readByte(in);

        // Absent values decode as null, so a stored 0 and a missing value stay distinguishable
        // after a round trip.
        Long requested = BitPacker.isBitClear(optionalFields, 0) ? KryoReadUtil.readLong(in) : null;
        Long to = BitPacker.isBitClear(optionalFields, 1) ? KryoReadUtil.readLong(in) : null;
        Long attempted = BitPacker.isBitClear(optionalFields, 2) ? KryoReadUtil.readLong(in) : null;
        List<Long> attemptedReasons = BitPacker.isBitClear(optionalFields, 3)
            ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)
            : null;
        List<Long> attributes = BitPacker.isBitClear(optionalFields, 4)
            ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)
            : null;
        List<Long> capabilities = BitPacker.isBitClear(optionalFields, 5)
            ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)
            : null;
        // The boolean is carried by the header bit alone
        boolean constraint = BitPacker.isBitClear(optionalFields, 6);
        // requested, to and attempted are all Long, and the three lists share one type, so
        // swapping two of these arguments would compile yet mix up the data.
        return new ComponentDependency2_1(
            requested,
            to,
            attempted,
            attemptedReasons,
            attributes,
            capabilities,
            constraint);
    }
}
