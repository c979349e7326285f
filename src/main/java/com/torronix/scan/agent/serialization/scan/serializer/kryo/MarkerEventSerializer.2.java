/*
 * Maps a MarkerEvent to zero bytes: writing emits nothing and reading consumes nothing from the
 * stream. Each read builds a new instance, so decoded objects share no identity. serialize and
 * deserialize still create string tables, which the empty readFields and writeFields methods
 * receive.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkerEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.model.data.MarkerEvent deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void serialize(com.torronix.scan.model.data.MarkerEvent value, ScanOutput out) {
        writeFields(value, out, new HashMap<>());
    }

    /* The event has no fields, so nothing is written */
    public static void writeFields(com.torronix.scan.model.data.MarkerEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
    }

    /* The event has no fields, so nothing is read */
    public static com.torronix.scan.model.data.MarkerEvent readFields(ScanInput in, List<String> visitedStrings) {
        // Nothing is read, so the stream position stays where the caller left it.
        return new com.torronix.scan.model.data.MarkerEvent();
    }

    @Override
    public void writeObject(Object value, ScanOutput out) {
        // Casts to MarkerEvent, throwing ClassCastException for any other type, then writes
        // nothing.
        serialize((com.torronix.scan.model.data.MarkerEvent)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        // Returns a new MarkerEvent without consuming any input.
        return deserialize(in);
    }
}
