/*
 * Serializes TaskFinished events as a presence byte followed by eventId, taskPath and outcome,
 * each written only when its bit test passes. readFields reads the header and the same fields in
 * the same order, falling back to 0L, "" and TaskOutcome.UP_TO_DATE. The typed entry points open a
 * new string table per event, and the Object overloads cast or delegate.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.task.TaskOutcome;
import com.torronix.scan.event2.TaskFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypedEventSerializer extends AbstractKryoSerializer
{
    public TaskFinished read(ScanInput kin)
    {
        return readFields(kin, new ArrayList<>());
    }

    public void writeValue(TaskFinished event, ScanOutput out)
    {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(TaskFinished event, ScanOutput out, Map<String,Integer> visitedStrings)
    {
        byte presence = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNonEmpty(event.taskPath),
            WireFormat.isNotFirstConstant(event.outcome)
        ), out);
        if (BitPacker.isBitClear(presence, 0)) WireFormat.writeLong(event.eventId, out);
        if (BitPacker.isBitClear(presence, 1)) WireFormat.writeString(event.taskPath, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 2)) WireFormat.writeEnum(event.outcome, out);
    }

    public static TaskFinished readFields(ScanInput in, List<String> visitedStrings)
    {
        byte presence;
        long eventId;
        String taskPath;
        TaskOutcome outcome;

        presence = KryoReadUtil.readByte(in);
        eventId = BitPacker.isBitClear(presence, 0)? KryoReadUtil.readLong(in) : 0L;
        taskPath = BitPacker.isBitClear(presence, 1)? KryoReadUtil.readString(in, visitedStrings) : "";
        // readEnum is handed the TaskOutcome.values() array to map the stream value back to a
        // constant.
        outcome = BitPacker.isBitClear(presence, 2)? KryoReadUtil.readEnum(TaskOutcome.values(), in)  : TaskOutcome.UP_TO_DATE;

        return new TaskFinished(eventId, taskPath, outcome);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout)
    {
        writeValue((TaskFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin)
    {
        return read(kin);
    }
}
