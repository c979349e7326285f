package com.torronix.scan.npm;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the schema version in which a given type or field was introduced, and optionally the last schema version in which it is still supported.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
@Documented
public @interface SchemaVersion {

    /**
     * The string formatted version. E.g "0.1.0"
     */
    public String since();

    /**
     * The string formatted version. E.g "0.1.0"
     */
    public String until() default "";

}
