/*
 * Serializes a ScriptCompilationFinished as a single long eventId with no presence header, so a
 * zero id is still written in full. Each typed entry point starts an unused string table, and the
 * Object overloads adapt them to the base serializer by casting or delegating.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ScriptCompilationFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleIdEventSerializer extends AbstractKryoSerializer
{
    public ScriptCompilationFinished read(ScanInput kin)
    {
        return readFields(kin, new ArrayList<>());
    }

    public void writeValue(ScriptCompilationFinished event, ScanOutput out)
    {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(ScriptCompilationFinished event, ScanOutput out, Map<String,Integer> visitedStrings)
    {
        WireFormat.writeLong(event.eventId, out);
    }

    public static ScriptCompilationFinished readFields(ScanInput in, List<String> visitedStrings)
    {
        long eventId;

        // Reads exactly the one long the writer emitted, and nothing else follows it.
        eventId = KryoReadUtil.readLong(in);

        return new ScriptCompilationFinished(eventId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout)
    {
        // Passing any other type throws ClassCastException here, before anything is written.
        writeValue((ScriptCompilationFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin)
    {
        return read(kin);
    }
}
