/*
 * Serializes EmptyEvent3 as an empty payload. writeFields emits no bytes, and readFields consumes
 * none and returns a new instance, so nothing in the payload tells one instance from another.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.EmptyEvent3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyEventSerializer7 extends AbstractKryoSerializer {
    /**
     * Starts a fresh string list for each top-level read; nothing uses it because no strings are
     * encoded.
     */
    public EmptyEvent3 readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(EmptyEvent3 value, ScanOutput output) {
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    /**
     * Writes nothing. The map is unused here and only keeps the same static signature as the other
     * serializers' writeFields.
     */
    public static void writeFields(EmptyEvent3 event, ScanOutput out, Map<String,Integer> visitedStrings) {
    }

    /**
     * Reads no bytes, so the input position is left unchanged, and each call returns a distinct
     * EmptyEvent3.
     */
    public static EmptyEvent3 readFields(ScanInput in, List<String> visitedStrings) {
        return new EmptyEvent3();
    }

    /**
     * The cast throws ClassCastException if any other type is passed in.
     */
    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((EmptyEvent3) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
