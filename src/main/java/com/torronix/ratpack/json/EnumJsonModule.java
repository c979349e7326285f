/*
 * A Jackson module that changes how enums are read and written wherever the enum does not declare
 * its own mechanism. On read, an enum with no @JsonCreator factory accepts a JSON number as an
 * index into its constants, or a string that is upper-cased and looked up by name; a blank string
 * gives null. On write, an enum with no @JsonValue accessor is written as its name in lower case,
 * so the written form reads back through the upper-casing path. Both behaviours are installed as
 * modifiers in the constructor, so they are chosen separately for each enum type the mapper meets.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;
import com.google.common.collect.Iterables;
import com.torronix.enterprise.java.enums.Enums;

import java.io.IOException;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import ratpack.util.Types;

final class EnumJsonModule extends SimpleModule {

    EnumJsonModule() {
        setDeserializerModifier(new BeanDeserializerModifier() {

            @Override
            public JsonDeserializer<Enum> modifyEnumDeserializer(DeserializationConfig config, final JavaType javaType, BeanDescription beanDesc, final JsonDeserializer deserializer) {
                // An enum that has a static factory marked @JsonCreator keeps Jackson's default
                // deserializer, so its own creator still decides how values parse.
                if (Iterables.any(beanDesc.getFactoryMethods(), method -> method.hasAnnotation(JsonCreator.class))) {
                    return (JsonDeserializer<Enum>) super.modifyEnumDeserializer(config, javaType, beanDesc, deserializer);
                } else {
                    return new StdScalarDeserializer(javaType) {

                        public Enum readEnum(JsonParser p, DeserializationContext ctxt) throws IOException {
                            // A numeric token is used as an ordinal index: 1 selects the second
                            // declared constant. An index outside the constants array throws
                            // ArrayIndexOutOfBoundsException.
                            if (p.getCurrentToken().isNumeric()) {
                                return (Enum) javaType.getRawClass().getEnumConstants()[p.getValueAsInt()];
                            }

                            String valueAsString = p.getValueAsString();
                            // An empty or whitespace-only string, such as "" or "  ", gives a null
                            // field instead of an error. This also applies when the token has no
                            // string value.
                            if (StringUtils.isBlank(valueAsString)) {
                                return null;
                            }
                            return toEnum(javaType.getRawClass(), valueAsString);
                        }

                        private <T extends Enum<T>> Enum<T> toEnum(Class<?> rawClass, String value) {
                            // The value is upper-cased with Locale.ROOT, so "active" is looked up
                            // as ACTIVE. The root locale avoids locale-specific case rules, such
                            // as the Turkish dotless i, that would change the name.
                            return Enums.requireEnumByName((Class) Types.cast(rawClass), value.toUpperCase(Locale.ROOT));
                        }

                        @Override
                        public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
                            return readEnum(p, ctxt);
                        }
                    };
                }
            }

        });
        setSerializerModifier(new BeanSerializerModifier() {

            @Override
            public JsonSerializer<?> modifyEnumSerializer(SerializationConfig config, JavaType valueType, BeanDescription beanDesc, JsonSerializer<?> serializer) {
                // A @JsonValue accessor on the enum keeps the default serializer. Without one, the
                // custom lower-case writer below is used.
                if (beanDesc.findJsonValueAccessor() == null) {
                    return new StdScalarSerializer(Enum.class) {

                        public void writeEnum(Enum value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
                            // If Enums.getEnumName returns IN_PROGRESS, the output is the JSON
                            // string "in_progress".
                            jgen.writeString(Enums.getEnumName(value).toLowerCase(Locale.ROOT));
                        }

                        @Override
                        public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
                            writeEnum((Enum) value, jgen, provider);
                        }

                    };
                } else {
                    return super.modifyEnumSerializer(config, valueType, beanDesc, serializer);
                }
            }
        });
    }
}
