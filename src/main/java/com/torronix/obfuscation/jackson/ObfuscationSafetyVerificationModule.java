package com.torronix.obfuscation.jackson;

import com.torronix.obfuscation.ObfuscationControl;

import java.util.List;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;

/**
 * Jackson reads and writes bean properties by name, so every bean type the mapper builds a
 * (de)serializer for must keep its property names; a type whose names would be obfuscated fails
 * when its (de)serializer is first built instead of producing unreadable JSON.
 */
public final class ObfuscationSafetyVerificationModule extends SimpleModule {

    /**
     * The check runs when Jackson builds a bean serializer or deserializer, not for each value
     * written or read.
     */
    public ObfuscationSafetyVerificationModule() {
        super("obfuscation safety verification");
        setSerializerModifier(new BeanSerializerModifier() {
            @Override
            public List<BeanPropertyWriter> changeProperties(SerializationConfig config, BeanDescription beanDesc, List<BeanPropertyWriter> beanProperties) {
                verify(beanDesc, beanProperties);
                // The properties are returned unchanged; the module only checks them.
                return beanProperties;
            }
        });
        setDeserializerModifier(new BeanDeserializerModifier() {
            @Override
            public List<BeanPropertyDefinition> updateProperties(DeserializationConfig config, BeanDescription beanDesc, List<BeanPropertyDefinition> propDefs) {
                verify(beanDesc, propDefs);
                return propDefs;
            }
        });
    }

    private static void verify(BeanDescription beanDesc, List<?> properties) {
        // A bean without properties writes no names, so there is nothing to keep.
        if (!properties.isEmpty()) {
            // The bean class's own markers decide, even for properties declared in a superclass.
            Class<?> type = beanDesc.getBeanClass();
            ObfuscationControl.requireProperties(type, () -> "its properties are (de)serialized by Jackson");
        }
    }
}
