/*
 * Encodes and decodes a TransformExecutionFinishedV1_0 event as a one-byte header plus the fields
 * it marks for writing. Its eight optional fields use every bit of the byte, so adding a ninth
 * field would need a short header and would change the wire layout. read and writeValue start each
 * call with an empty string table. writeFields and readFields visit bits 0 to 7 in the same order,
 * and the reader supplies 0, null or TaskOutcome.FAILED wherever a bit is set.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TransformExecutionFinishedV1_0;
import com.torronix.scan.model.outcome.TaskOutcome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskSerializer extends AbstractKryoSerializer {

    public TransformExecutionFinishedV1_0 read(ScanInput kin) {
        return TaskSerializer.readFields(kin, new ArrayList<String>());
    }

    public void writeValue(TransformExecutionFinishedV1_0 event, ScanOutput kout) {
        TaskSerializer.writeFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TransformExecutionFinishedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Header bits 0 to 7 are all in use. The order of the checks below is the order in which
        // the gated values appear in the stream.
        byte includeFields = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.eventId), // 0
                WireFormat.isNotNull(event.failureId), // 1
                WireFormat.isNotFirstConstant(event.outcome), // 2
                WireFormat.isNotNull(event.executionReasons), // 3
                WireFormat.isNotNull(event.cachingDisabledReasonCategory), // 4
                WireFormat.isNotNull(event.cachingDisabledExplanation), // 5
                WireFormat.isNotNull(event.originBuildInvocationId), // 6
                WireFormat.isNotNull(event.originExecutionTime) // 7
        ), out);
        if (BitPacker.isBitClear(includeFields, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(includeFields, 1)) {
            // Bit 1 is written as a plain long here, not in the variable-length form, so the
            // reader must use readLong for it.
            WireFormat.writeLong(event.failureId, out);
        }
        if (BitPacker.isBitClear(includeFields, 2)) {
            // The outcome is stored as its position in TaskOutcome.values(), so reordering that
            // enum alters how existing data decodes.
            WireFormat.writeEnum(event.outcome, out);
        }
        if (BitPacker.isBitClear(includeFields, 3)) {
            TaskSerializer.writeStrings(event.executionReasons, out, visitedStrings);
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
            WireFormat.writeVarLong(event.originExecutionTime, out);
        }
    }

    /**
     * Writes the list size as a variable-length int, then each element through the string table.
     * An empty list writes only a size of 0.
     */
    private static void writeStrings(List<? extends String> strings, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(strings.size(), out);
        for (String s : strings) {
            WireFormat.writeString(s, out, visitedStrings);
        }
    }

    public static TransformExecutionFinishedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte wasNullFields = KryoReadUtil.readByte(in);
        long startTime = BitPacker.isBitClear(wasNullFields, 0) ? KryoReadUtil.readLong(in) : 0;
        Long duration = BitPacker.isBitClear(wasNullFields, 1) ? KryoReadUtil.readLong(in) : null;
        // A set bit 2 yields TaskOutcome.FAILED instead of null, so the outcome passed to the
        // constructor is never null for that case.
        TaskOutcome outcome = BitPacker.isBitClear(wasNullFields, 2) ? KryoReadUtil.readEnum(TaskOutcome.values(), in) : TaskOutcome.FAILED;
        List<String> outputFiles = BitPacker.isBitClear(wasNullFields, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;
        String cacheKey = BitPacker.isBitClear(wasNullFields, 4) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String taskPath = BitPacker.isBitClear(wasNullFields, 5) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String taskType = BitPacker.isBitClear(wasNullFields, 6) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // Bit 7 is the last bit a byte header can hold. It is read as a variable-length long to
        // match writeVarLong.
        Long order = BitPacker.isBitClear(wasNullFields, 7) ? KryoReadUtil.readVarLong(in) : null;
        return new TransformExecutionFinishedV1_0(startTime, duration, outcome, outputFiles, cacheKey, taskPath, taskType, order);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((TransformExecutionFinishedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
