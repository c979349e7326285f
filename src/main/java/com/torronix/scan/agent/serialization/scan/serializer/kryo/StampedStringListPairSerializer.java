/*
 * Serializes TaskGraphCalculationFinishedV11 as a header byte, then the id, the requested task
 * paths and the excluded task paths in that order, each present only when its bit tests clear.
 * Both path lists are count-prefixed, and their strings go through the one visitedStrings table
 * that writeString consults. The reader mirrors this order and returns immutable empty lists for
 * skipped lists.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskGraphCalculationFinishedV11;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StampedStringListPairSerializer
    extends AbstractKryoSerializer {

    public TaskGraphCalculationFinishedV11 readEvent(ScanInput in) {
        return readEvent(in, new ArrayList<String>());
    }


    public void writeEvent(TaskGraphCalculationFinishedV11 event, ScanOutput out) {
        writeEvent(event, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(TaskGraphCalculationFinishedV11 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bits 0 to 2 follow id, requestedTaskPaths and excludedTaskPaths, and both lists are
        // checked with isNotNullAndValid.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id), // 0
            WireFormat.isNotNullAndValid(event.requestedTaskPaths), // 1
            WireFormat.isNotNullAndValid(event.excludedTaskPaths)), // 2
            out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            writeFirstList(event.requestedTaskPaths, out, visitedStrings);
        }

        if (BitPacker.isBitClear(flags, 2)) {
            writeSecondList(event.excludedTaskPaths, out, visitedStrings);
        }
    }


    /**
     * Writes the count as a varint, then each string in order; for example, ["a", "b"] becomes
     * count 2 followed by the two string encodings. writeSecondList is identical, and both must
     * stay in step with the readPlainList calls in readEvent.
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
     * One visitedStrings list serves both lists, so strings must be read in the same order they
     * were written for the table to line up.
     */
    public static TaskGraphCalculationFinishedV11 readEvent(ScanInput in, final List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);

        long id;
        if (BitPacker.isBitClear(flags, 0)) {
            id = KryoReadUtil.readLong(in);
        } else {
            id = 0;
        }

        List<String> requestedTaskPaths;
        if (BitPacker.isBitClear(flags, 1)) {
            requestedTaskPaths = KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in);
        } else {
            // An absent list reads back as Collections.emptyList(), so the caller never sees null
            // here but cannot modify the result.
            requestedTaskPaths = Collections.emptyList();
        }

        List<String> excludedTaskPaths;
        if (BitPacker.isBitClear(flags, 2)) {
            excludedTaskPaths = KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in);
        } else {
            excludedTaskPaths = Collections.emptyList();
        }

        return new TaskGraphCalculationFinishedV11(
            id,
            requestedTaskPaths,
            excludedTaskPaths
        );
    }


    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeEvent((TaskGraphCalculationFinishedV11) value, out);
    }


    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
