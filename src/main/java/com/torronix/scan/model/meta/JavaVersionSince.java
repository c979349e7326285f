package com.torronix.scan.model.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
@Documented
public @interface JavaVersionSince {
    // The version is given as version or value; the one left out is an empty string.
    String version() default "";
    String value() default "";

    // until and tags are optional. When omitted they are an empty string and an empty array.
    String until() default "";
    String[] tags() default {};
}
