/*
 * Rewrites JSON into canonical form by parsing it into plain maps and lists, then writing it back
 * with object keys sorted.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;

final class JsonCanonicalizer {
    private static final ObjectMapper MAPPER = JsonMapper.builder()
        .configure(SerializationFeature.ORDER_MAP_ENTRIES_BY_KEYS, true)
        .build();

    private JsonCanonicalizer() {
        // Utility class
    }

    static String canonicalize(String raw) throws JsonProcessingException {
        // Whitespace is dropped as well, so {"b": 1, "a": 2} becomes {"a":2,"b":1}. Invalid input
        // throws JsonProcessingException.
        return MAPPER.writeValueAsString(MAPPER.readValue(raw, Object.class));
    }
}
