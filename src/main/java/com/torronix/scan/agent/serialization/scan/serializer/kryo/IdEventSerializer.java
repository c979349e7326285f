/*
 * Serializes a TaskActionFinished as its eventId alone, with no presence header, so every event
 * costs one long on the wire even when the id is zero. The read and writeValue entry points each
 * start a new string table that these methods never use, and the Object overloads cast and
 * delegate.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskActionFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdEventSerializer extends AbstractKryoSerializer
{
    public TaskActionFinished read(ScanInput kin)
    {
        return readFields(kin, new ArrayList<>());
    }

    public void writeValue(TaskActionFinished event, ScanOutput out)
    {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(TaskActionFinished event, ScanOutput out, Map<String,Integer> visitedStrings)
    {
        WireFormat.writeLong(event.eventId, out);
    }

    public static TaskActionFinished readFields(ScanInput in, List<String> visitedStrings)
    {
        long eventId;

        // No header byte precedes the id, so the reader takes the first long straight away.
        eventId = KryoReadUtil.readLong(in);

        return new TaskActionFinished(eventId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout)
    {
        writeValue((TaskActionFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin)
    {
        return read(kin);
    }
}
