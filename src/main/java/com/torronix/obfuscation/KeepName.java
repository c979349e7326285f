package com.torronix.obfuscation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keeps the name of the annotated class or member when the build is obfuscated.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface KeepName {

    /**
     * Why the name is kept.
     */
    String value() default "";
}
