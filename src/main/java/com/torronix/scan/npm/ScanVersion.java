package com.torronix.scan.npm;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the plugin version in which a given type or field was introduced, and optionally carries notes on its changes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
@Documented
public @interface ScanVersion {

    /**
     * The string formatted version. E.g "1.0.0"
     */
    public String since();


    /**
     * The string formatted version. E.g "1.0.0"
     */
    public String until() default "";

    /**
     * An optional array of notes.
     */
    public String[] notes() default {};
}
