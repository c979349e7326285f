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
    String version();

    // until and tags are optional. When omitted they are an empty string and an empty array.
    String until() default "";
    String[] tags() default {};
}
