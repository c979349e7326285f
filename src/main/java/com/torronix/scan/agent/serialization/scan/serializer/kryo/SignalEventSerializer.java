/*
 * Maps a SignalEvent to zero bytes: writeFields emits nothing and readFields consumes nothing,
 * returning a new instance. serialize and deserialize still create fresh string tables, and
 * writeValue and readValue cast and delegate to them, so the object hooks are wired like those of
 * the serializers that write fields.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignalEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.model.data.SignalEvent deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void serialize(com.torronix.scan.model.data.SignalEvent value, ScanOutput out) {
        writeFields(value, out, new HashMap<>());
    }

    /* The event has no fields, so nothing is written */
    public static void writeFields(com.torronix.scan.model.data.SignalEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
    }

    /* The event has no fields, so nothing is read */
    public static com.torronix.scan.model.data.SignalEvent readFields(ScanInput in, List<String> visitedStrings) {
        // No input is consumed, so the next value starts at the same stream position.
        return new com.torronix.scan.model.data.SignalEvent();
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The unchecked cast throws ClassCastException for any other type before the empty write.
        serialize((com.torronix.scan.model.data.SignalEvent)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        // Each call yields a distinct new SignalEvent.
        return deserialize(in);
    }
}
