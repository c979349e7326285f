/*
 * Deserializes an enum value from its text, converting case and resolving the constant through the
 * modifier's toEnum; blank input yields null instead.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

class EnumValueDeserializer extends JsonDeserializer<Enum> {
    final JavaType type;
    final EnumDeserializerModifier modifier;

    EnumValueDeserializer(final EnumDeserializerModifier modifier, final JavaType type) {
        this.modifier = modifier;
        this.type = type;
    }

    @Override
    public Enum deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // getValueAsString also returns text for scalar tokens such as numbers, and null for JSON
        // null or the start of an object or array, which then counts as blank.
        String valueAsString = p.getValueAsString();
        // Null, empty and whitespace-only text all become null rather than reaching the name
        // lookup.
        if (StringUtils.isBlank(valueAsString)) {
            return null;
        } else {
            return modifier.toEnum(type.getRawClass(), valueAsString);
        }
    }
}
