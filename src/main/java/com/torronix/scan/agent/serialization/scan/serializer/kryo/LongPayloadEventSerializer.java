/*
 * Serializes ProjectsLoadedExecutionFinished_1_0 as its event id alone, written with
 * WireFormat.writeLong. There is no presence header, so every event costs one long encoding, and
 * the reader always consumes exactly that before building the event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ProjectsLoadedExecutionFinished_1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongPayloadEventSerializer extends AbstractKryoSerializer {
    public ProjectsLoadedExecutionFinished_1_0 readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(ProjectsLoadedExecutionFinished_1_0 value, ScanOutput output) {
        // A new string map is created per top-level event, but it stays empty since nothing here
        // is a string.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(ProjectsLoadedExecutionFinished_1_0 event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // Must mirror KryoReadUtil.readLong in readFields; switching either side to another
        // integer encoding breaks decoding.
        WireFormat.writeLong(event.eventId, out);
    }

    public static ProjectsLoadedExecutionFinished_1_0 readFields(ScanInput in, List<String> visitedStrings) {
        // The string list is ignored because the payload holds only the id.
        long eventId = KryoReadUtil.readLong(in);
        return new ProjectsLoadedExecutionFinished_1_0(eventId);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        // Casting throws ClassCastException if the value is another type.
        writeEvent((ProjectsLoadedExecutionFinished_1_0) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
