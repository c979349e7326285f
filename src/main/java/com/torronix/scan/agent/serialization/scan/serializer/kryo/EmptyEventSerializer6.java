/*
 * Handles EmptyEvent, which has no fields: encoding writes nothing, and decoding reads nothing and
 * returns a new instance. The public entry points keep the same structure as the other
 * serializers, building a string table for each call that the field methods do not touch.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.event.EmptyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyEventSerializer6 extends AbstractKryoSerializer {
    public EmptyEvent decodeValue(ScanInput in) {
        List<String> visitedStrings = new ArrayList<>();
        return decodeValueFields(in, visitedStrings);
    }

    public void encodeValue(EmptyEvent eventToEncode, ScanOutput output) {
        Map<String, Integer> cache = new HashMap<>();
        encodeValueFields(eventToEncode, output, cache);
    }

    /**
     * Writes zero bytes, so every EmptyEvent has the same, empty encoded form.
     */
    public static void encodeValueFields(EmptyEvent eventToEncode, ScanOutput output, Map<String, Integer> cache) {
    }

    /**
     * Consumes no input and returns a new EmptyEvent on each call.
     */
    public static EmptyEvent decodeValueFields(ScanInput input, List<String> visitedStrings) {
        return new EmptyEvent();
    }

    /**
     * The cast throws ClassCastException for anything that is not an EmptyEvent.
     */
    @Override
    public void writeValue(Object o, ScanOutput kryo) {
        encodeValue((EmptyEvent) o, kryo);
    }

    @Override
    public Object readValue(ScanInput kryo) {
        return decodeValue(kryo);
    }
}
