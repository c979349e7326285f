package com.torronix.scan.data;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Version metadata on event data: the versions named here are kept at runtime for reflection. An
 * attribute left out is empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
@Documented
public @interface SchemaVersion {

    // since and until are independent strings; nothing here orders or validates them against each
    // other.
    String since() default "";

    String until() default "";
}
