/*
 * Encodes a PlannedTask as a header byte followed by up to seven fields: an id, two path strings
 * and four lists of longs. Each field is written only when its bit in the header byte returned by
 * writeByteHeader is clear. decodeEvent checks the same bits in the same order, so adding or
 * reordering a field must change both routines together. The strings share the string table passed
 * in. The lists are written as a variable-length count followed by their long values, through four
 * helpers that encode identically.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.PlannedTask;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixedEventSerializer extends AbstractKryoSerializer {
    public PlannedTask readEvent(ScanInput kin) {
        return decodeEvent(kin, new ArrayList<>());
    }

    public void writeEvent(PlannedTask value, ScanOutput kout) {
        writeEventWithStrings(value, kout, new HashMap<>());
    }

    public static void writeEventWithStrings(PlannedTask event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // All four lists use isNonEmptyCollection here, and decodeEvent turns every skipped list
        // into Collections.emptyList(). An empty list and a skipped list therefore read back the
        // same way.
        byte fieldsMask = BitPacker.packBits(
            /*bit 0*/ WireFormat.isNonZero(event.id),
            /*bit 1*/ WireFormat.isNonEmpty(event.buildPath),
            /*bit 2*/ WireFormat.isNonEmpty(event.taskPath),
            /*bit 3*/ WireFormat.isNonEmptyCollection(event.dependencies),
            /*bit 4*/ WireFormat.isNonEmptyCollection(event.mustRunAfter),
            /*bit 5*/ WireFormat.isNonEmptyCollection(event.shouldRunAfter),
            /*bit 6*/ WireFormat.isNonEmptyCollection(event.finalizedBy)
        );

        // From here on the returned byte, not fieldsMask, decides which fields are written.
        final byte combinedFlagsByte = WireFormat.writeByteHeader(fieldsMask, out);

        //write the field values
        if (BitPacker.isBitClear(combinedFlagsByte, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 1)) {
            // Both paths are written against the same visitedStrings map that the caller passed
            // in.
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 2)) {
            WireFormat.writeString(event.taskPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 3)) {
            writeLongsA(event.dependencies, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 4)) {
            writeLongsB(event.mustRunAfter, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 5)) {
            writeLongsC(event.shouldRunAfter, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 6)) {
            writeLongsD(event.finalizedBy, out);
        }
    }

    /**
     * Count first as a variable-length int, then each value. For example, dependencies of [4, 9]
     * becomes a count of 2, then 4, then 9.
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

    /**
     * For example, a header byte with bits 1, 2 and 5 set reads id, then the dependencies,
     * mustRunAfter and finalizedBy lists. It gives empty buildPath and taskPath and an empty
     * shouldRunAfter.
     */
    public static PlannedTask decodeEvent(ScanInput in, List<String> visitedStrings) {
        final byte combinedFlagsByte = KryoReadUtil.readByte(in);
        //read from stream
        long id = BitPacker.isBitClear(combinedFlagsByte, 0) ? (KryoReadUtil.readLong(in)) : 0L;
        // Skipped strings become the empty string, matching the writer's isNonEmpty tests.
        String buildPath = BitPacker.isBitClear(combinedFlagsByte, 1) ? (KryoReadUtil.readString(in, visitedStrings)) : "";
        String taskPath = BitPacker.isBitClear(combinedFlagsByte, 2) ? (KryoReadUtil.readString(in, visitedStrings)) : "";
        // A skipped list is the shared immutable Collections.emptyList(), so code that adds to a
        // decoded list must copy it first.
        List<Long> dependencies = BitPacker.isBitClear(combinedFlagsByte, 3) ? (KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)) : Collections.emptyList();
        List<Long> mustRunAfter = BitPacker.isBitClear(combinedFlagsByte, 4) ? (KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)) : Collections.emptyList();
        List<Long> shouldRunAfter = BitPacker.isBitClear(combinedFlagsByte, 5) ? (KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)) : Collections.emptyList();
        List<Long> finalizedBy = BitPacker.isBitClear(combinedFlagsByte, 6) ? (KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in)) : Collections.emptyList();

        //construct the object
        return new PlannedTask(id, buildPath, taskPath, dependencies, mustRunAfter, shouldRunAfter, finalizedBy);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((PlannedTask) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
