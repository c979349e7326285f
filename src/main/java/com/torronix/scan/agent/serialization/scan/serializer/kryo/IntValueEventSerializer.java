/*
 * Encodes a TaskRegistrationSummary as a single var int holding taskCount, with no header byte and
 * no optional fields. readEvent and writeEvent hand off to the static field methods. writeValue
 * and readValue cast and forward for the untyped AbstractKryoSerializer interface.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskRegistrationSummary;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntValueEventSerializer extends AbstractKryoSerializer {
    public TaskRegistrationSummary readEvent(ScanInput in) {
        return readEventFields(in, new ArrayList<String>());
    }

    public void writeEvent(TaskRegistrationSummary value, ScanOutput out) {
        writeEventFields(value, out, new HashMap<>());
    }

    public static void writeEventFields(TaskRegistrationSummary event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // There is no presence bit, so even a zero count is written. The reader always reads
        // exactly one var int, and the two sides must keep the same var int encoding.
        WireFormat.writeVarInt(event.taskCount, out);
    }

    public static TaskRegistrationSummary readEventFields(ScanInput in, List<String> visitedStrings) {
        // Reads the var int written by writeEventFields, with no header byte in front of it.
        int taskCount = KryoReadUtil.readVarInt(in);
        return new TaskRegistrationSummary(taskCount);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value that is not a TaskRegistrationSummary fails here with a ClassCastException.
        writeEvent((TaskRegistrationSummary) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
