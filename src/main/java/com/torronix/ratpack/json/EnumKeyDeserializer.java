/*
 * Deserializes enum map keys by passing the raw key text and the enum's raw class to the
 * modifier's toEnum, which converts the case and resolves the constant.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.KeyDeserializer;

import java.io.IOException;

class EnumKeyDeserializer extends KeyDeserializer {

    final JavaType type;
    final EnumDeserializerModifier modifier;

    EnumKeyDeserializer(final EnumDeserializerModifier modifier, final JavaType type) {
        this.modifier = modifier;
        this.type = type;
    }

    @Override
    public Object deserializeKey(String key, DeserializationContext ctxt) throws IOException {
        // Unlike value deserialization there is no blank check, so an empty key goes straight to
        // the name lookup.
        return modifier.toEnum(type.getRawClass(), key);
    }
}
