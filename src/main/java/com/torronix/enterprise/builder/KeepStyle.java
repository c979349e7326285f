/*
 * Meta-annotation for an Immutables style whose generated Impl classes have no builder or copy
 * methods, take every attribute as a constructor parameter and receive the Keep annotation.
 * Because it is retained only in class files, runtime reflection cannot see it.
 */
package com.torronix.enterprise.builder;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.torronix.obfuscation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.immutables.value.Value;

@Target({ElementType.PACKAGE, ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
@JsonDeserialize
@Value.Style(
        get = {"is*", "get*"},

        typeAbstract = "*",

        typeImmutable = "*Impl",
        typeImmutableEnclosing = "*Impl",
        typeImmutableNested = "*Impl",
        //no withers for keep style
        with = "",
        redactedMask = "<redacted>",

        defaults = @Value.Immutable(copy = false, builder = false),
        passAnnotations = Keep.class,
        defaultAsDefault = true,
        allParameters = true,

        privateNoargConstructor = true,
        init = "set*",

        overshadowImplementation = true
)
public @interface KeepStyle {

}
