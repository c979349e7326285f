/*
 * Replaces Jackson's serializers for enum values and enum map keys with ones that write the
 * constant name converted from the module's deserialized case to its serialized case. Enums that
 * declare a @JsonValue accessor keep the serializer Jackson chose.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;
import com.torronix.enterprise.java.enums.Enums;

class EnumSerializerModifier extends BeanSerializerModifier {
    final EnumCaseModule module;

    EnumSerializerModifier(final EnumCaseModule module) {
        this.module = module;
    }

    @Override
    public JsonSerializer<?> modifyKeySerializer(SerializationConfig config, JavaType valueType, BeanDescription beanDesc, JsonSerializer<?> serializer) {
        // Key serializers are requested for every key type, so the enum check comes first; the
        // serializer is built for Enum.class and serves every enum type alike.
        if (valueType.isEnumType() && beanDesc.findJsonValueAccessor() == null) {
            return new EnumKeySerializer(this, Enum.class);
        } else {
            return super.modifyKeySerializer(config, valueType, beanDesc, serializer);
        }
    }

    @Override
    public JsonSerializer<?> modifyEnumSerializer(SerializationConfig config, JavaType valueType, BeanDescription beanDesc, JsonSerializer<?> serializer) {
        if (beanDesc.findJsonValueAccessor() == null) {
            return new EnumValueSerializer(this, Enum.class);
        } else {
            return super.modifyEnumSerializer(config, valueType, beanDesc, serializer);
        }
    }

    /**
     * Example: with serialized case LOWER_HYPHEN and the default UPPER_UNDERSCORE, PAYMENT_DUE is
     * written as payment-due; the name comes from Enums.getEnumName.
     */
    final String toWireName(Enum<?> value) {
        return module.deserializedCase.to(module.serializedCase, Enums.getEnumName(value));
    }
}
