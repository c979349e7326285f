/*
 * Encodes a TaskRegistrationFinished event as its id alone, written with writeLong and with no
 * header byte, so the id is always present in the body. readEvent and writeEvent hand off to the
 * static field methods. writeValue and readValue cast and forward for the untyped
 * AbstractKryoSerializer interface.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskRegistrationFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongOnlyEventSerializer4 extends AbstractKryoSerializer {
    public TaskRegistrationFinished readEvent(ScanInput in) {
        return readEventFields(in, new ArrayList<String>());
    }

    public void writeEvent(TaskRegistrationFinished value, ScanOutput out) {
        writeEventFields(value, out, new HashMap<>());
    }

    public static void writeEventFields(TaskRegistrationFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Paired with readLong in readEventFields. Both sides must use the same long encoding, or
        // the stream position after this event is wrong.
        WireFormat.writeLong(event.id, out);
    }

    public static TaskRegistrationFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        long id = KryoReadUtil.readLong(in);
        return new TaskRegistrationFinished(id);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value that is not a TaskRegistrationFinished fails here with a ClassCastException.
        writeEvent((TaskRegistrationFinished) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
