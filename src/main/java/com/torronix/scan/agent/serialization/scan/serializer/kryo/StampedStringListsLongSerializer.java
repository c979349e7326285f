/*
 * Serializes TaskGraphCalculationFinishedV12 as a header byte with four bits, then the id as a
 * fixed long, the requested and excluded task path lists, and the failure id as a variable-length
 * long. Each field is written only when its bit tests clear, and each list is a count followed by
 * its strings. Unlike the V11 serializer, the lists are checked with isNotNull, and a skipped list
 * reads back as null rather than an empty list. A non-null empty list is written as count 0. Both
 * lists share the single visitedStrings table in write order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskGraphCalculationFinishedV12;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StampedStringListsLongSerializer
    extends AbstractKryoSerializer {

    public TaskGraphCalculationFinishedV12 readEvent(ScanInput in) {
        return readEvent(in, new ArrayList<String>());
    }


    public void writeEvent(TaskGraphCalculationFinishedV12 event, ScanOutput out) {
        writeEvent(event, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(TaskGraphCalculationFinishedV12 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 3 comes from failureId, which is boxed and checked with isNotNull. It is unboxed
        // only inside the bit 3 branch.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id), // 0
            WireFormat.isNotNull(event.requestedTaskPaths), // 1
            WireFormat.isNotNull(event.excludedTaskPaths), // 2
            WireFormat.isNotNull(event.failureId)), // 3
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

        if (BitPacker.isBitClear(flags, 3)) {
            // failureId uses writeVarLong while id uses the fixed writeLong, so the reader must
            // match them with readVarLong and readLong respectively.
            WireFormat.writeVarLong(event.failureId.longValue(), out);
        }
    }


    /**
     * Writes the count as a varint, then each string through writeString with the shared table.
     * writeSecondList uses the same layout for the excluded paths.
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
     * Fields are read in writer order: id, requested list, excluded list, failure id. Reading the
     * lists in any other order would misalign the stream and the string table.
     */
    public static TaskGraphCalculationFinishedV12 readEvent(ScanInput in, final List<String> visitedStrings) {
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
            requestedTaskPaths = null;
        }

        List<String> excludedTaskPaths;
        if (BitPacker.isBitClear(flags, 2)) {
            excludedTaskPaths = KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in);
        } else {
            excludedTaskPaths = null;
        }

        Long failureId;
        if (BitPacker.isBitClear(flags, 3)) {
            // Boxed with Long.valueOf so that an absent failure id can stay null instead of
            // becoming 0.
            failureId = Long.valueOf(KryoReadUtil.readVarLong(in));
        } else {
            failureId = null;
        }

        return new TaskGraphCalculationFinishedV12(
            id,
            requestedTaskPaths,
            excludedTaskPaths,
            failureId
        );
    }


    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeEvent((TaskGraphCalculationFinishedV12) value, out);
    }


    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
