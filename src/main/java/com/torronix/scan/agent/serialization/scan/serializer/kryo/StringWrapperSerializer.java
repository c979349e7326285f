/*
 * Serializes PyProject as just its projectName string through the shared string table, with no
 * presence header. The writer always emits the name, and the reader always consumes one string and
 * wraps it in a new PyProject.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringWrapperSerializer extends AbstractKryoSerializer {
    public PyProject readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(PyProject value, ScanOutput output) {
        // The fresh map is scoped to this one event.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(PyProject event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // Always written; it must pair with KryoReadUtil.readString in readFields.
        WireFormat.writeString(event.projectName, out, visitedStrings);
    }

    public static PyProject readFields(ScanInput in, List<String> visitedStrings) {
        // Uses the per-event list, which must mirror the writer's string order.
        String projectName = KryoReadUtil.readString(in, visitedStrings);
        return new PyProject(projectName);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        // Casting throws ClassCastException for any other type.
        writeEvent((PyProject) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
