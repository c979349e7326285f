package com.torronix.scan.model.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
@Documented
public @interface ApiVersion {
    // The version is given as version, value or since; any attribute left out is an empty string.
    String version() default "";
    String value() default "";
    String since() default "";
    // until is optional and defaults to an empty string. Runtime retention lets this be read by
    // reflection.
    String until() default "";
}
