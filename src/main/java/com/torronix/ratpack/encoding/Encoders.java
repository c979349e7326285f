/*
 * Static helpers that turn a string into a JSON string literal with the shared Jackson mapper, or
 * into a UTF-8 form-encoded value.
 */
package com.torronix.ratpack.encoding;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Strings;
import com.torronix.ratpack.json.JsonMappers;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class Encoders {

    private static final ObjectMapper MAPPER = JsonMappers.jsonMapper();

    private Encoders() { }

    /**
     * Serialising a String gives a quoted, escaped literal, so a"b becomes "a\"b". The checked
     * Jackson exception is rethrown unchecked.
     */
    public static String toJson(String string) {
        try {
            return MAPPER.writeValueAsString(string);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null is treated as empty and gives an empty result. Spaces become '+', so "a b&c" gives
     * "a+b%26c".
     */
    public static String urlEncode(String string) {
        return URLEncoder.encode(Strings.nullToEmpty(string), StandardCharsets.UTF_8);
    }
}
