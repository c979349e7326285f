/*
 * Replaces Jackson's deserializers for enum values and enum map keys with ones that convert the
 * wire text from the module's serialized case to its deserialized case and then look up the
 * constant by name. Enums with a @JsonCreator factory method keep Jackson's default handling, so
 * their own creation logic applies. The key and value deserializers both call back into toEnum,
 * which reads the two case formats from the shared module.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import com.google.common.collect.Iterables;
import com.torronix.enterprise.java.enums.Enums;

import ratpack.util.Types;

class EnumDeserializerModifier extends BeanDeserializerModifier {
    final EnumCaseModule module;

    EnumDeserializerModifier(final EnumCaseModule module) {
        this.module = module;
    }

    /**
     * Example: with serialized case LOWER_CAMEL and the default UPPER_UNDERSCORE, "paymentDue"
     * becomes "PAYMENT_DUE", which Enums.requireEnumByName then resolves against rawClass; callers
     * pass only enum raw classes.
     */
    final <T extends Enum<T>> Enum<T> toEnum(Class<?> rawClass, String value) {
        return Enums.requireEnumByName((Class<T>) Types.cast(rawClass), module.serializedCase.to(module.deserializedCase, value));
    }

    @Override
    public KeyDeserializer modifyKeyDeserializer(DeserializationConfig config, JavaType type, KeyDeserializer deserializer) {
        if (type.isEnumType()) {
            // No BeanDescription is passed for keys, so the enum type is introspected here to find
            // its factory methods; one annotated with @JsonCreator means the enum defines its own
            // parsing.
            if (Iterables.any(config.introspectForCreation(type).getFactoryMethods(),
                method -> method.hasAnnotation(JsonCreator.class)
            )) {
                return super.modifyKeyDeserializer(config, type, deserializer);
            } else {
                return new EnumKeyDeserializer(this, type);
            }
        } else {
            return super.modifyKeyDeserializer(config, type, deserializer);
        }
    }

    @Override
    public JsonDeserializer<Enum> modifyEnumDeserializer(DeserializationConfig config,
                                                         JavaType type,
                                                         BeanDescription beanDesc,
                                                         JsonDeserializer deserializer) {

        // Same @JsonCreator check as for keys, using the description Jackson already built; blank
        // values are handled in EnumValueDeserializer.
        if (Iterables.any(beanDesc.getFactoryMethods(),
            method -> method.hasAnnotation(JsonCreator.class)
        )) {
            return (JsonDeserializer<Enum>) super.modifyEnumDeserializer(config, type, beanDesc, deserializer);
        } else {
            return new EnumValueDeserializer(this, type);
        }
    }
}
