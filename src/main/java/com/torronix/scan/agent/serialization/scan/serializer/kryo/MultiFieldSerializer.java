/*
 * Serializes a task-finished event as a header byte followed by up to six optional fields in bit
 * order 0 to 5: task id, thread id, next task id, outcome, failure id and a list of cause ids. The
 * first two are skipped when zero and the other four when null. Every number is written as a
 * variable-length value, and the outcome goes through writeEnum and is read back with readEnum
 * against TaskOutcome.values(). The instance methods make a fresh string cache for each event,
 * though none of these fields is a string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.sbt.TaskFinished;
import com.torronix.scan.model.sbt.TaskOutcome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TaskFinished -> taskId sequence nextTaskId outcome failureId causes
 * 
 */
public class MultiFieldSerializer extends AbstractKryoSerializer {

    public TaskFinished readMultiFieldEvent(ScanInput kin) {
        List<String> stringCache = new ArrayList<String>();
        return readMultiFields(kin, stringCache); 
    }
    
    public void writeMultiFieldEvent(TaskFinished value, ScanOutput kout) {
        Map<String, Integer> stringCache = new HashMap<>();
        writeMultiFields(value, kout, stringCache);
    }
    
    /**
     * The nullable fields use isNotNull, so a non-null nextTaskId or failureId of 0 is still
     * written and reads back as 0 rather than null. A zero taskId or threadId is left out and
     * comes back through the 0 defaults in readMultiFields.
     */
    public static void writeMultiFields(TaskFinished event, ScanOutput out, Map<String, Integer> stringCache) {
        byte bits = BitPacker.packBits(
                WireFormat.isNonZero(event.taskId),
                WireFormat.isNonZero(event.threadId),
                WireFormat.isNotNull(event.nextTaskId),
                WireFormat.isNotNull(event.outcome),
                WireFormat.isNotNull(event.failureId),
                WireFormat.isNotNull(event.causes));
        byte flags = WireFormat.writeByteHeader(bits, out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeVarLong(event.taskId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeVarInt(event.threadId, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeVarLong(event.nextTaskId, out);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeEnum(event.outcome, out);
        }
        if (BitPacker.isBitClear(flags, 4)) {
            WireFormat.writeVarLong(event.failureId, out);
        }
        if (BitPacker.isBitClear(flags, 5)) {
            writeLongValues(event.causes, out);
        }
    }

    /**
     * Writes a count, then each cause as a variable-length long, matched by the readPlainList of
     * readVarLong calls in readMultiFields. This differs from CompositeEventSerializer5, whose
     * list elements are fixed longs.
     */
    private static void writeLongValues(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long n : values) {
            WireFormat.writeVarLong(n, out);
        }
    }
        
    public static TaskFinished readMultiFields(ScanInput in, List<String> stringCache) {
        byte flags = KryoReadUtil.readByte(in);

        long taskId = 0;
        if (BitPacker.isBitClear(flags, 0)) {
            taskId = KryoReadUtil.readVarLong(in);
        }
        // Bit 1 holds the value written from threadId. The reader keeps it in a local named
        // sequence and passes it as the constructor's second argument.
        int sequence = 0;
        if (BitPacker.isBitClear(flags, 1)) {
            sequence = KryoReadUtil.readVarInt(in);
        }
        Long nextTaskId = null;
        if (BitPacker.isBitClear(flags, 2)) {
            nextTaskId = KryoReadUtil.readVarLong(in);
        }
        TaskOutcome outcome = null;
        if (BitPacker.isBitClear(flags, 3)) {
            // The outcome is decoded against TaskOutcome.values(), the enum's constants in
            // declaration order.
            outcome = KryoReadUtil.readEnum(TaskOutcome.values(), in);
        }
        Long failureId = null;
        if (BitPacker.isBitClear(flags, 4)) {
            failureId = KryoReadUtil.readVarLong(in);
        }
        List<Long> causes = null;
        if (BitPacker.isBitClear(flags, 5)) {
            // An absent cause list reads back as null, while a list that was present but empty
            // reads back as empty.
            causes = KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarLong(in), in);
        }
        return new TaskFinished(taskId, sequence, nextTaskId, outcome, failureId, causes);
    }
    
    // Fom BaseEventSerializer

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a TaskFinished.
        writeMultiFieldEvent((TaskFinished) value, kout); 
    }
    
    @Override
    public Object readValue(ScanInput kin) {
        return readMultiFieldEvent(kin);
    }
}
