/*
 * Serializes TaskGraphCalculationFinishedV10, which carries no id, as a header byte with two bits
 * followed by the requested and excluded task path lists. Each list is count-prefixed and written
 * only if its bit tests clear. Every string goes through writeString with the one visitedStrings
 * table. readEvent reads the header and both lists in the same order and returns immutable empty
 * lists for skipped ones.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskGraphCalculationFinishedV10;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringListPairSerializer
    extends AbstractKryoSerializer {

    public TaskGraphCalculationFinishedV10 readEvent(ScanInput in) {
        return readEvent(in, new ArrayList<String>());
    }


    public void writeEvent(TaskGraphCalculationFinishedV10 event, ScanOutput out) {
        writeEvent(event, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(TaskGraphCalculationFinishedV10 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 covers requestedTaskPaths and bit 1 excludedTaskPaths. With no id field, these bit
        // numbers are one lower than in the V11 layout.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNotNullAndValid(event.requestedTaskPaths), // 0
            WireFormat.isNotNullAndValid(event.excludedTaskPaths)), // 1
            out);

        if (BitPacker.isBitClear(flags, 0)) {
            writeFirstList(event.requestedTaskPaths, out, visitedStrings);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            writeSecondList(event.excludedTaskPaths, out, visitedStrings);
        }
    }


    /**
     * Writes the count as a varint, then each string in list order; for example, ["x"] becomes
     * count 1 and one string. writeSecondList duplicates this layout, so a change to one must be
     * made to both and to the matching reads in readEvent.
     */
    private static void writeFirstList(List<? extends String> value, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(value.size(), out);
        // collection items
        for (String s: value) {
            WireFormat.writeString(s, out, visitedStrings);
        }
    }


    private static void writeSecondList(List<? extends String> value, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(value.size(), out);
        // collection items
        for (String s: value) {
            WireFormat.writeString(s, out, visitedStrings);
        }
    }


    /**
     * The header byte is consumed first, and then bits 0 and 1 are tested in the same order the
     * writer used.
     */
    public static TaskGraphCalculationFinishedV10 readEvent(ScanInput in, final List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);

        List<String> requestedTaskPaths;
        if (BitPacker.isBitClear(flags, 0)) {
            // readPlainList receives the element reader as a supplier together with in. Every
            // element shares visitedStrings, so strings recorded while reading the first list
            // remain in the table for the second.
            requestedTaskPaths = KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in);
        } else {
            requestedTaskPaths = Collections.emptyList();
        }

        List<String> excludedTaskPaths;
        if (BitPacker.isBitClear(flags, 1)) {
            excludedTaskPaths = KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in);
        } else {
            excludedTaskPaths = Collections.emptyList();
        }

        return new TaskGraphCalculationFinishedV10(
            requestedTaskPaths,
            excludedTaskPaths
        );
    }


    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The cast throws ClassCastException if value is not a TaskGraphCalculationFinishedV10.
        writeEvent((TaskGraphCalculationFinishedV10) value, out);
    }


    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
