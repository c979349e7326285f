/*
 * Annotation kept at run time for reflection, applicable to types and fields. It holds a required
 * since string and an optional until that defaults to empty.
 */
package com.torronix.scan.event2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
@Documented
public @interface VersionRange {

    String since();
    String until() default "";

}
