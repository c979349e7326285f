/*
 * Encodes and decodes a TransformExecutionFinishedV1_1 event. Nine optional fields need nine flag
 * bits, so the header is a short rather than a byte. writeFields emits the header and then each
 * field whose bit is clear. readFields reads the short back, decodes the same bits in the same
 * order, and fills in 0, null or TaskOutcome.FAILED for bits that are set. Strings, including each
 * entry of the reasons list, go through one string table per event, which read and writeValue
 * create empty on every call.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TransformExecutionFinishedV1_1;
import com.torronix.scan.model.outcome.TaskOutcome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListSerializer extends AbstractKryoSerializer {

    public TransformExecutionFinishedV1_1 read(ScanInput kin) {
        return TaskListSerializer.readFields(kin, new ArrayList<String>());
    }

    public void writeValue(TransformExecutionFinishedV1_1 event, ScanOutput kout) {
        TaskListSerializer.writeFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TransformExecutionFinishedV1_1 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit indices 0 to 8 fix the wire order. Adding a field anywhere but after bit 8 shifts
        // every later bit and breaks data that was already written.
        short includeFields = WireFormat.writeShortHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.eventId), // 0
                WireFormat.isNotNull(event.failureId), // 1
                WireFormat.isNotFirstConstant(event.outcome), // 2
                WireFormat.isNotNull(event.executionReasons), // 3
                WireFormat.isNotNull(event.cachingDisabledReasonCategory), // 4
                WireFormat.isNotNull(event.cachingDisabledExplanation), // 5
                WireFormat.isNotNull(event.originBuildInvocationId), // 6
                WireFormat.isNotNull(event.originBuildCacheKey), // 7
                WireFormat.isNotNull(event.originExecutionTime) // 8
        ), out);
        if (BitPacker.isBitClear(includeFields, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(includeFields, 1)) {
            // Bit 1 uses the variable-length form here, and readFields matches it with
            // readVarLong.
            WireFormat.writeVarLong(event.failureId, out);
        }
        if (BitPacker.isBitClear(includeFields, 2)) {
            // writeEnum and readEnum tie a constant to its position in TaskOutcome.values().
            // Reordering those constants therefore changes what stored data decodes to.
            WireFormat.writeEnum(event.outcome, out);
        }
        if (BitPacker.isBitClear(includeFields, 3)) {
            TaskListSerializer.writeStrings(event.executionReasons, out, visitedStrings);
        }
        if (BitPacker.isBitClear(includeFields, 4)) {
            WireFormat.writeString(event.cachingDisabledReasonCategory, out, visitedStrings);
        }
        if (BitPacker.isBitClear(includeFields, 5)) {
            WireFormat.writeString(event.cachingDisabledExplanation, out, visitedStrings);
        }
        if (BitPacker.isBitClear(includeFields, 6)) {
            WireFormat.writeString(event.originBuildInvocationId, out, visitedStrings);
        }
        if (BitPacker.isBitClear(includeFields, 7)) {
            // The cache key is written as raw bytes rather than as a string, so it does not pass
            // through the string table.
            WireFormat.writeBytes(event.originBuildCacheKey, out);
        }
        if (BitPacker.isBitClear(includeFields, 8)) {
            WireFormat.writeVarLong(event.originExecutionTime, out);
        }
    }

    /**
     * Writes the list size as a variable-length int, then each element through the shared string
     * table. An empty list writes only a size of 0.
     */
    private static void writeStrings(List<? extends String> strings, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(strings.size(), out);
        for (String s : strings) {
            WireFormat.writeString(s, out, visitedStrings);
        }
    }

    public static TransformExecutionFinishedV1_1 readFields(ScanInput in, List<String> visitedStrings) {
        short wasNullFields = KryoReadUtil.readShort(in);
        long startTime = BitPacker.isBitClear(wasNullFields, 0) ? KryoReadUtil.readLong(in) : 0;
        Long duration = BitPacker.isBitClear(wasNullFields, 1) ? KryoReadUtil.readVarLong(in) : null;
        // A set bit 2 means no enum bytes follow, and the outcome becomes TaskOutcome.FAILED
        // rather than null.
        TaskOutcome outcome = BitPacker.isBitClear(wasNullFields, 2) ? KryoReadUtil.readEnum(TaskOutcome.values(), in) : TaskOutcome.FAILED;
        // readPlainList takes the element reader as a lambda, so each list entry is decoded
        // through the same string table as the standalone strings that follow.
        List<String> outputFiles = BitPacker.isBitClear(wasNullFields, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;
        String cacheKey = BitPacker.isBitClear(wasNullFields, 4) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String taskPath = BitPacker.isBitClear(wasNullFields, 5) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String taskType = BitPacker.isBitClear(wasNullFields, 6) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // Bits 7 and 8 are read after the three strings. This matches the write order of
        // originBuildCacheKey and then originExecutionTime.
        byte[] fingerprint = BitPacker.isBitClear(wasNullFields, 7) ? KryoReadUtil.readBytes(in) : null;
        Long order = BitPacker.isBitClear(wasNullFields, 8) ? KryoReadUtil.readVarLong(in) : null;
        return new TransformExecutionFinishedV1_1(startTime, duration, outcome, outputFiles, cacheKey, taskPath, taskType, fingerprint, order);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((TransformExecutionFinishedV1_1) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
