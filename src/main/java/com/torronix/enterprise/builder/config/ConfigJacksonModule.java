package com.torronix.enterprise.builder.config;

import com.fasterxml.jackson.databind.AbstractTypeResolver;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.torronix.enterprise.builder.ImmutableTypeInfo;

/**
 * Lets Jackson read the abstract type of an {@code ImmutableValue} as its generated
 * implementation, as named by the value's {@code ImmutableValue<T, I, B>} type arguments. Types
 * that do not follow those rules are left to Jackson.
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
            try {
                // constructSpecializedType swaps in the implementation class while keeping the
                // requested type's generic arguments.
                return ImmutableTypeInfo.findForBase(type.getRawClass())
                    .map(info -> config.getTypeFactory().constructSpecializedType(type, info.implType))
                    .orElse(null);
            } catch (IllegalStateException e) {
                // An IllegalStateException from the lookup leaves the type to Jackson, like a type
                // that has no ImmutableValue info, rather than failing deserialization.
                return null;
            }
        }
    }
}
