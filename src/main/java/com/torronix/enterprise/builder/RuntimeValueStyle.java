/*
 * Meta-annotation for the Immutables style that adds a singleton default. Runtime retention lets
 * ImmutableTypeInfo detect it on a type and eagerly build that type's default from an empty
 * builder. Its naming, builder and wither settings match DefaultRuntimeValueStyle.
 */
package com.torronix.enterprise.builder;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.immutables.value.Value;

@Target({ElementType.PACKAGE, ElementType.TYPE})
@JsonDeserialize
@Retention(RetentionPolicy.RUNTIME)
@Value.Style(
        get = {"is*", "get*"},
        typeAbstract = "*",

        typeImmutable = "*Impl",
        typeImmutableNested = "*Impl",
        typeImmutableEnclosing = "*Impl",

        getBuilder = "*",

        clearBuilder = true,

        deepImmutablesDetection = true,

        attributeBuilderDetection = true,

        with = "",
        depluralize = true,
        redactedMask = "<redacted>",
        defaults = @Value.Immutable(singleton = true),
        defaultAsDefault = true
)
public @interface RuntimeValueStyle {

}
