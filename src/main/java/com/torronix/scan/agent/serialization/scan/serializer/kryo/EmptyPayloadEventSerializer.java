/*
 * Serializes EmptyPayloadEvent as zero bytes. The writer emits nothing, and the reader consumes
 * nothing and builds a new instance. Round-tripping therefore keeps only the event's type, which
 * the surrounding stream must convey.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.EmptyPayloadEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyPayloadEventSerializer extends AbstractKryoSerializer {
    public EmptyPayloadEvent readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    /**
     * The fresh string map goes unused because this event has no string fields.
     */
    public void writeEvent(EmptyPayloadEvent value, ScanOutput output) {
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    /**
     * Intentionally empty: no fields are written, and visitedStrings is only carried to match the
     * shared static signature.
     */
    public static void writeFields(EmptyPayloadEvent event, ScanOutput out, Map<String,Integer> visitedStrings) {
    }

    /**
     * Consumes nothing from the input and returns a fresh EmptyPayloadEvent on every call.
     */
    public static EmptyPayloadEvent readFields(ScanInput in, List<String> visitedStrings) {
        return new EmptyPayloadEvent();
    }

    /**
     * Casting to EmptyPayloadEvent throws ClassCastException for any other value.
     */
    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((EmptyPayloadEvent) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
