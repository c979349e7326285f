/*
 * Writes and reads a TestSelectionStarted event as nothing but its goal execution id, with no
 * header byte in front. The id is therefore always present on the wire, even when it is zero. read
 * and write wrap the static field methods with a fresh string list and history map.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.test.TestSelectionStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClockEventSerializer extends AbstractKryoSerializer {

    public TestSelectionStarted read(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }


    public void write(TestSelectionStarted instance, ScanOutput output) {
        writeFields(instance, output, new HashMap<>());
    }


    public static void writeFields(TestSelectionStarted event, ScanOutput output, Map<String, Integer> moduleEventStringsHistory) {
        // Fixed-width long, matched by readLong below; switching either side to a variable-length
        // encoding alone would misalign every byte that follows in the stream.
        WireFormat.writeLong(event.goalExecutionId, output);
    }


    public static TestSelectionStarted readFields(ScanInput input, List<String> strings) {
        // Reads exactly one long and nothing else, so this record has a constant size.
        long goalExecutionId = KryoReadUtil.readLong(input);

        return new TestSelectionStarted(goalExecutionId);
    }

    @Override
    public void writeValue(Object obj, ScanOutput output) {
        // A non-TestSelectionStarted object fails at this cast before output is touched.
        this.write((TestSelectionStarted) obj, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return this.read(input);
    }
}
