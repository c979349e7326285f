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
    String version();
    // until is optional and defaults to an empty string. Runtime retention lets this be read by
    // reflection.
    String until() default "";
}
