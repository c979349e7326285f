/*
 * Base for providers bound to exactly one class. provideCustomSchemaDefinition compares the erased
 * type with that class by equality and delegates to defineSchema only on a match; otherwise it
 * returns null, so the generator tries other providers. Because the comparison is exact,
 * subclasses and implementations, such as HashMap for MapDefinitionProvider's Map, are not
 * matched.
 */
package com.torronix.enterprise.jsonschema;

import com.fasterxml.classmate.ResolvedType;
import com.github.victools.jsonschema.generator.CustomDefinition;
import com.github.victools.jsonschema.generator.CustomDefinitionProviderV2;
import com.github.victools.jsonschema.generator.SchemaGenerationContext;

import java.util.function.BiFunction;

import com.torronix.annotations.Nullable;

/**
 * Toolkit for creating schemas for specific types.
 */
public abstract class TypedDefinitionProvider implements CustomDefinitionProviderV2 {

    private final Class<?> type;

    protected TypedDefinitionProvider(Class<?> type) {
        this.type = type;
    }

    /**
     * Lets a single function act as the definer without declaring a subclass. The function is only
     * called for types whose erasure equals type.
     */
    public static TypedDefinitionProvider of(
        Class<?> type,
        BiFunction<? super ResolvedType, ? super SchemaGenerationContext, ? extends CustomDefinition> definer
    ) {
        return new TypedDefinitionProvider(type) {
            @Override
            protected CustomDefinition defineSchema(
                ResolvedType javaType, SchemaGenerationContext context
            ) {
                return definer.apply(javaType, context);
            }
        };
    }

    /**
     * Called only after the erasure check, so implementations may rely on the type's shape, as
     * MapDefinitionProvider does when it reads two type parameters.
     */
    protected abstract CustomDefinition defineSchema(ResolvedType javaType, SchemaGenerationContext context);

    @Override
    public @Nullable CustomDefinition provideCustomSchemaDefinition(
        ResolvedType javaType, SchemaGenerationContext context
    ) {
        // compare erased types so that parameterized variants of the type match as well
        if (javaType.getErasedType().equals(type)) {
            return defineSchema(javaType, context);
        }
        return null;
    }

}
