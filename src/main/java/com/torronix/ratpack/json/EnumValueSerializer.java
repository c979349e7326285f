/*
 * Writes an enum value as a JSON string in the module's serialized case, using the modifier's
 * toWireName for the conversion.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

class EnumValueSerializer extends StdSerializer<Enum> {

    final EnumSerializerModifier modifier;

    EnumValueSerializer(final EnumSerializerModifier modifier, Class t) {
        super(t);
        this.modifier = modifier;
    }

    @Override
    public void serialize(Enum value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // Always a string, even when the converted name looks numeric.
        jgen.writeString(modifier.toWireName(value));
    }
}
