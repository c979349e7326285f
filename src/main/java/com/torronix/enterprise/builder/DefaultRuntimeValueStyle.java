/*
 * Meta-annotation for an Immutables style: generated classes end in Impl, builders get clear and
 * nested-builder support, and withers are off. It is kept at runtime. It lacks RuntimeValueStyle's
 * singleton default, and ImmutableTypeInfo records no default when a type carries only this
 * annotation.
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

        depluralize = true,
        with = "",
        redactedMask = "<redacted>",
        defaultAsDefault = true
)
public @interface DefaultRuntimeValueStyle {

}
