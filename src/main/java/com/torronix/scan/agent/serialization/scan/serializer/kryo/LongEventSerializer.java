/*
 * Serializes ProjectsEvaluatedExecutionFinished_1_0 as just its event id, written with
 * WireFormat.writeLong and read back with KryoReadUtil.readLong. There is no header byte, so an id
 * of 0 is still written in full rather than skipped.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ProjectsEvaluatedExecutionFinished_1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongEventSerializer extends AbstractKryoSerializer {
    public ProjectsEvaluatedExecutionFinished_1_0 readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(ProjectsEvaluatedExecutionFinished_1_0 value, ScanOutput output) {
        // A fresh string map is created per event although no strings are written, keeping the
        // entry point identical to the other serializers.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(ProjectsEvaluatedExecutionFinished_1_0 event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // Has to stay paired with readLong below; any other width or encoding would desynchronize
        // the stream.
        WireFormat.writeLong(event.eventId, out);
    }

    public static ProjectsEvaluatedExecutionFinished_1_0 readFields(ScanInput in, List<String> visitedStrings) {
        // visitedStrings is unused because the only field is numeric.
        long eventId = KryoReadUtil.readLong(in);
        return new ProjectsEvaluatedExecutionFinished_1_0(eventId);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        // Casting throws ClassCastException for any other event type.
        writeEvent((ProjectsEvaluatedExecutionFinished_1_0) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
