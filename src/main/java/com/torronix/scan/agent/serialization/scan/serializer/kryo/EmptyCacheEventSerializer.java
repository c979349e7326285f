/*
 * Handles EmptyCacheEvent, which has no fields: encoding writes nothing, and decoding reads
 * nothing and returns a new instance, so the value adds no bytes to the stream. The public entry
 * points still build a string table, in the same shape as the other serializers in this package.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.event.EmptyCacheEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyCacheEventSerializer extends AbstractKryoSerializer {
    public EmptyCacheEvent decodeValue(ScanInput in) {
        List<String> visitedStrings = new ArrayList<>();
        return decodeValueFields(in, visitedStrings);
    }

    public void encodeValue(EmptyCacheEvent eventToEncode, ScanOutput output) {
        Map<String, Integer> cache = new HashMap<>();
        encodeValueFields(eventToEncode, output, cache);
    }

    /**
     * Writes zero bytes, so every EmptyCacheEvent has the same, empty encoded form.
     */
    public static void encodeValueFields(EmptyCacheEvent eventToEncode, ScanOutput output, Map<String, Integer> cache) {
    }

    /**
     * Consumes no input and returns a new EmptyCacheEvent on each call.
     */
    public static EmptyCacheEvent decodeValueFields(ScanInput input, List<String> visitedStrings) {
        return new EmptyCacheEvent();
    }

    /**
     * The cast throws ClassCastException for anything that is not an EmptyCacheEvent, even though
     * nothing is written.
     */
    @Override
    public void writeValue(Object o, ScanOutput kryo) {
        encodeValue((EmptyCacheEvent) o, kryo);
    }

    @Override
    public Object readValue(ScanInput kryo) {
        return decodeValue(kryo);
    }
}
