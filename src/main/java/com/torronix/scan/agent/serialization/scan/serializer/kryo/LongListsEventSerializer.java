/*
 * Encodes a PlannedNodeV1_0 as a header byte, an optional event id and four optional lists of
 * longs, each list written as a variable-length count followed by its elements. The writer decides
 * per field, from the byte returned by writeByteHeader, whether the value follows. decodeEvent
 * reads the same bits in the same order and substitutes a default for each skipped field. The four
 * writeLongs helpers produce identical encodings, so each list is read back by the same kind of
 * readPlainList call.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.PlannedNodeV1_0;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongListsEventSerializer extends AbstractKryoSerializer {
    public PlannedNodeV1_0 readEvent(ScanInput kin) {
        return decodeEvent(kin, new ArrayList<>());
    }

    public void writeEvent(PlannedNodeV1_0 value, ScanOutput kout) {
        writeEventWithStrings(value, kout, new HashMap<>());
    }

    public static void writeEventWithStrings(PlannedNodeV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // dependencies is tested for non-emptiness, while the other three lists are tested only
        // for null. As a result, an empty mustRunAfter, shouldRunAfter or finalizedBy list takes
        // the present path and is written as a zero count.
        byte fieldsMask = BitPacker.packBits(
            /*bit 0*/ WireFormat.isNonZero(event.eventId),
            /*bit 1*/ WireFormat.isNonEmptyCollection(event.dependencies),
            /*bit 2*/ WireFormat.isNotNull(event.mustRunAfter),
            /*bit 3*/ WireFormat.isNotNull(event.shouldRunAfter),
            /*bit 4*/ WireFormat.isNotNull(event.finalizedBy)
        );

        final byte combinedFlagsByte = WireFormat.writeByteHeader(fieldsMask, out);

        //write the field values
        if (BitPacker.isBitClear(combinedFlagsByte, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 1)) {
            writeLongsA(event.dependencies, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 2)) {
            writeLongsB(event.mustRunAfter, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 3)) {
            writeLongsC(event.shouldRunAfter, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 4)) {
            writeLongsD(event.finalizedBy, out);
        }
    }

    /**
     * Writes the size as a variable-length int and then each element as a long. For example, a
     * list of three ids becomes a count of 3 followed by three long values.
     */
    private static void writeLongsA(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long value : values) {
            WireFormat.writeLong(value, out);
        }
    }

    private static void writeLongsB(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long value : values) {
            WireFormat.writeLong(value, out);
        }
    }

    private static void writeLongsC(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long value : values) {
            WireFormat.writeLong(value, out);
        }
    }

    private static void writeLongsD(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long value : values) {
            WireFormat.writeLong(value, out);
        }
    }

    public static PlannedNodeV1_0 decodeEvent(ScanInput in, List<String> visitedStrings) {
        // Clear bits 0 to 4 select, in order, the id and the four lists that follow in the stream.
        final byte combinedFlagsByte = KryoReadUtil.readByte(in);
        //read from stream
        long id = BitPacker.isBitClear(combinedFlagsByte, 0) ? (KryoReadUtil.readLong(in)) : 0L;
        // A skipped dependencies list comes back as the immutable Collections.emptyList(), while
        // the other three lists come back as null when skipped. Code reading a decoded
        // PlannedNodeV1_0 must therefore be ready for null in those three.
        List<Long> longsA = BitPacker.isBitClear(combinedFlagsByte, 1) ? (KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)) : Collections.emptyList();
        List<Long> longsB = BitPacker.isBitClear(combinedFlagsByte, 2) ? (KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)) : null;
        List<Long> longsC = BitPacker.isBitClear(combinedFlagsByte, 3) ? (KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)) : null;
        List<Long> longsD = BitPacker.isBitClear(combinedFlagsByte, 4) ? (KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)) : null;

        //construct the object
        return new PlannedNodeV1_0(id, longsA, longsB, longsC, longsD);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((PlannedNodeV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
