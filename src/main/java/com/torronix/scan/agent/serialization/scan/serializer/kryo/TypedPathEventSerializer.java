/*
 * Serializes TaskFinishedWithSkipMessage events as a presence byte followed by eventId, taskPath,
 * outcome and skipMessage, each written only when its bit test passes. readFields reads the
 * header, then each field in the same order, substituting 0L, "", TaskOutcome.UP_TO_DATE or null.
 * Both string fields share one visitedStrings table per event, so their relative order must match
 * on both sides. The typed entry points create that table, and the Object overloads cast or
 * delegate.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.task.TaskOutcome;
import com.torronix.scan.event2.TaskFinishedWithSkipMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypedPathEventSerializer extends AbstractKryoSerializer
{
    public TaskFinishedWithSkipMessage read(ScanInput kin)
    {
        return readFields(kin, new ArrayList<>());
    }

    public void writeValue(TaskFinishedWithSkipMessage event, ScanOutput out)
    {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(TaskFinishedWithSkipMessage event, ScanOutput out, Map<String,Integer> visitedStrings)
    {
        // Bits 0 to 3 follow argument order; the layout is the cacheable variant's without its
        // fifth bit.
        byte presence = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNonEmpty(event.taskPath),
            WireFormat.isNotFirstConstant(event.outcome),
            WireFormat.isNotNull(event.skipMessage)
        ), out);
        if (BitPacker.isBitClear(presence, 0)) WireFormat.writeLong(event.eventId, out);
        if (BitPacker.isBitClear(presence, 1)) WireFormat.writeString(event.taskPath, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 2)) WireFormat.writeEnum(event.outcome, out);
        if (BitPacker.isBitClear(presence, 3)) WireFormat.writeString(event.skipMessage, out, visitedStrings);
    }

    public static TaskFinishedWithSkipMessage readFields(ScanInput in, List<String> visitedStrings)
    {
        byte presence;
        long eventId;
        String taskPath;
        TaskOutcome outcome;
        String skipMessage;

        presence = KryoReadUtil.readByte(in);
        eventId = BitPacker.isBitClear(presence, 0)? KryoReadUtil.readLong(in) : 0L;
        taskPath = BitPacker.isBitClear(presence, 1)? KryoReadUtil.readString(in, visitedStrings) : "";
        // The enum is read only when bit 2 is clear; otherwise UP_TO_DATE is used, which must
        // agree with the constant the writer's isNotFirstConstant test omits.
        outcome = BitPacker.isBitClear(presence, 2)? KryoReadUtil.readEnum(TaskOutcome.values(), in)  : TaskOutcome.UP_TO_DATE;
        skipMessage = BitPacker.isBitClear(presence, 3)? KryoReadUtil.readString(in, visitedStrings) : null;

        return new TaskFinishedWithSkipMessage(eventId, taskPath, outcome, skipMessage);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout)
    {
        writeValue((TaskFinishedWithSkipMessage) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin)
    {
        return read(kin);
    }
}
