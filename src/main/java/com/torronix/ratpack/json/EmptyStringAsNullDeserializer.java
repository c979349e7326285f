/*
 * Reads a JSON string through Jackson's standard string deserializer and maps an empty result to
 * null; any other string, including whitespace-only text, is returned unchanged.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.std.StringDeserializer;

import java.io.IOException;

public final class EmptyStringAsNullDeserializer extends JsonDeserializer<String> {

    @Override
    public String deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        String s = StringDeserializer.instance.deserialize(p, ctxt);
        return s.isEmpty() ? null : s;
    }
}
