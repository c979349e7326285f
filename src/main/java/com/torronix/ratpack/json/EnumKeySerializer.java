/*
 * Writes enum map keys as field names in the module's serialized case, using the modifier's
 * toWireName for the conversion.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

class EnumKeySerializer extends StdSerializer<Enum> {

    final EnumSerializerModifier modifier;

    EnumKeySerializer(final EnumSerializerModifier modifier, Class t) {
        super(t);
        this.modifier = modifier;
    }

    @Override
    public void serialize(Enum value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // writeFieldName rather than writeString, because a key must be emitted as an object field
        // name.
        jgen.writeFieldName(modifier.toWireName(value));
    }
}
