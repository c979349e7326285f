/*
 * Registers with Jackson a type resolver that maps an interface extending ImmutableValue to the
 * concrete class named as its second type argument, so reading that interface builds the class
 * instead. setupModule runs the base module setup first and then adds the resolver, which Jackson
 * consults when it needs a concrete type for an abstract one.
 */
package com.torronix.enterprise.jackson.module;

import com.fasterxml.jackson.databind.AbstractTypeResolver;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.torronix.enterprise.builder.ImmutableValue;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Lets Jackson read config model types: an abstract {@link ImmutableValue} type is read as its
 * generated implementation, the {@code I} of {@code ImmutableValue<T, I, B>}, whose JSON creator
 * builds the value.
 */
public final class ConfigJacksonModule extends SimpleModule {

    public ConfigJacksonModule() {
        super(ConfigJacksonModule.class.getSimpleName());
    }

    @Override
    public void setupModule(SetupContext context) {
        super.setupModule(context);
        context.addAbstractTypeResolver(new ImmutableValueTypeResolver());
    }

    private static final class ImmutableValueTypeResolver extends AbstractTypeResolver {
        @Override
        public JavaType findTypeMapping(DeserializationConfig config, JavaType type) {
            Class<?> raw = type.getRawClass();
            // Only interfaces that extend ImmutableValue are mapped; returning null tells Jackson
            // this resolver has no mapping, so other resolvers or the defaults decide.
            if (!raw.isInterface() || !ImmutableValue.class.isAssignableFrom(raw)) {
                return null;
            }
            // Only direct superinterfaces are scanned, so an interface that reaches ImmutableValue
            // through another interface finds no match here and gets null.
            for (Type t : raw.getGenericInterfaces()) {
                if (t instanceof ParameterizedType pt && pt.getRawType() == ImmutableValue.class) {
                    Type impl = pt.getActualTypeArguments()[1];
                    // The argument must be a plain class that implements the interface; a type
                    // variable or parameterized type is skipped.
                    if (impl instanceof Class<?> implClass && raw.isAssignableFrom(implClass)) {
                        return config.getTypeFactory().constructSpecializedType(type, implClass);
                    }
                }
            }
            return null;
        }
    }
}
