package com.torronix.scan.event2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Information about version of a given type, like field or event.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
@Documented
public @interface VersionInfo {
    /**
     * Version since which this event/field exists.
     */
    String since();

    /**
     * Optional description
     */
    String description() default "";

    /**
     * Optional array of alias versions of this event/field.
     */
    String[] aliases() default {};
}
