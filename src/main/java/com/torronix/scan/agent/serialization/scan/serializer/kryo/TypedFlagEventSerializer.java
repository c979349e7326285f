/*
 * Serializes TaskFinishedCacheable events as a presence byte followed by the fields it marks:
 * eventId, taskPath, outcome and skipMessage. The cacheable boolean has no payload, and the reader
 * takes it straight from header bit 4. readFields reads the header and the four guarded fields in
 * write order, filling 0L, "", TaskOutcome.UP_TO_DATE or null for skipped ones. The typed entry
 * points open a new string table per event, and the Object overloads cast or delegate.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.task.TaskOutcome;
import com.torronix.scan.event2.TaskFinishedCacheable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypedFlagEventSerializer extends AbstractKryoSerializer
{
    public TaskFinishedCacheable read(ScanInput kin)
    {
        return readFields(kin, new ArrayList<>());
    }

    public void writeValue(TaskFinishedCacheable event, ScanOutput out)
    {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(TaskFinishedCacheable event, ScanOutput out, Map<String,Integer> visitedStrings)
    {
        // the cacheable flag is carried by the header bit alone
        byte presence = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNonEmpty(event.taskPath),
            WireFormat.isNotFirstConstant(event.outcome),
            WireFormat.isNotNull(event.skipMessage),
            WireFormat.isTrue(event.cacheable)
        ), out);
        if (BitPacker.isBitClear(presence, 0)) WireFormat.writeLong(event.eventId, out);
        if (BitPacker.isBitClear(presence, 1)) WireFormat.writeString(event.taskPath, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 2)) WireFormat.writeEnum(event.outcome, out);
        // No write follows for bit 4, so the field stream ends with skipMessage whatever the value
        // of cacheable.
        if (BitPacker.isBitClear(presence, 3)) WireFormat.writeString(event.skipMessage, out, visitedStrings);
    }

    public static TaskFinishedCacheable readFields(ScanInput in, List<String> visitedStrings)
    {
        byte presence;
        long eventId;
        String taskPath;
        TaskOutcome outcome;
        String skipMessage;
        boolean cacheable;

        presence = KryoReadUtil.readByte(in);
        eventId = BitPacker.isBitClear(presence, 0)? KryoReadUtil.readLong(in) : 0L;
        taskPath = BitPacker.isBitClear(presence, 1)? KryoReadUtil.readString(in, visitedStrings) : "";
        outcome = BitPacker.isBitClear(presence, 2)? KryoReadUtil.readEnum(TaskOutcome.values(), in)  : TaskOutcome.UP_TO_DATE;
        // skipMessage falls back to null rather than "" when skipped, because the writer tests it
        // with isNotNull.
        skipMessage = BitPacker.isBitClear(presence, 3)? KryoReadUtil.readString(in, visitedStrings) : null;
        // Reads no bytes: cacheable is true exactly when bit 4 is clear, the bit the writer
        // computed from isTrue(event.cacheable).
        cacheable = BitPacker.isBitClear(presence, 4);

        return new TaskFinishedCacheable(eventId, taskPath, outcome, skipMessage, cacheable);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout)
    {
        writeValue((TaskFinishedCacheable) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin)
    {
        return read(kin);
    }
}
