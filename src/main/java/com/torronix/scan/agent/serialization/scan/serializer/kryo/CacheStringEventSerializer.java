/*
 * Serializes a ScopeIds holding one string, with no header byte: the string is always written
 * through writeString and always read through readString. The public entry points start a fresh
 * string table for each value. The static field methods let an enclosing serializer pass its own
 * table instead.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.ScopeIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class CacheStringEventSerializer extends AbstractKryoSerializer {
    public ScopeIds decodeValue(ScanInput in) {
        List<String> visitedStrings = new ArrayList<>();
        return decodeValueFields(in, visitedStrings);
    }

    public void encodeValue(ScopeIds eventToEncode, ScanOutput output) {
        Map<String, Integer> cache = new HashMap<>();
        encodeValueFields(eventToEncode, output, cache);
    }

    /**
     * With no presence bit, the string is written even when empty, and decodeValueFields always
     * expects it.
     */
    public static void encodeValueFields(ScopeIds eventToEncode, ScanOutput output, Map<String, Integer> cache) {
        writeString(eventToEncode.buildInvocationId, output, cache);
    }

    /**
     * Reads exactly one string against the caller's table and wraps it. Nothing else is consumed.
     */
    public static ScopeIds decodeValueFields(ScanInput input, List<String> visitedStrings) {
        String buildInvocationId = readString(input, visitedStrings);
        return new ScopeIds(buildInvocationId);
    }

    @Override
    public void writeValue(Object o, ScanOutput kryo) {
        encodeValue((ScopeIds) o, kryo);
    }

    @Override
    public Object readValue(ScanInput kryo) {
        return decodeValue(kryo);
    }
}
