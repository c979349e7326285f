/*
 * Serializes TaskInputsSnapshottingFinishedV20 events as a header byte, then the task id, a nested
 * TaskInputsSnapshot and a failure id, each only when its presence test passed. The nested
 * snapshot is handed to NestedDataSerializer, which writes its own header byte inside this event's
 * payload. readEventFields reads the fields back in the same order, using 0 for a missing task and
 * null for a missing result or failure id.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.taskinputs.TaskInputsSnapshot;
import com.torronix.scan.event2.TaskInputsSnapshottingFinishedV20;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongFlagEventSerializer extends AbstractKryoSerializer {
    public TaskInputsSnapshottingFinishedV20 readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(TaskInputsSnapshottingFinishedV20 event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(TaskInputsSnapshottingFinishedV20 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte header = BitPacker.packBits(WireFormat.isNonZero(event.task), WireFormat.isNotNull(event.result), WireFormat.isNotNull(event.failureId));
        header = WireFormat.writeByteHeader(header, out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.task, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            // Reached only when result passed isNotNull, which writeNested relies on because it
            // reads the snapshot's fields without checking.
            NestedDataSerializer.writeNested(event.result, out);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static TaskInputsSnapshottingFinishedV20 readEventFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        long task = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0;
        TaskInputsSnapshot result = BitPacker.isBitClear(header, 1) ? NestedDataSerializer.readNested(in) : null;
        // failureId is a Long, so an absent bit yields null rather than 0, and a failure id of 0
        // that was written is still read back as 0.
        Long failureId = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readLong(in) : null;
        return new TaskInputsSnapshottingFinishedV20(
            task,
            result,
            failureId
        );
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        writeEvent((TaskInputsSnapshottingFinishedV20) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
