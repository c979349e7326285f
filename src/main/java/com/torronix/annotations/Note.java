/*
 * Declares a documented, runtime-retained annotation for methods, parameters and fields that
 * carries one free-text string, empty by default.
 */
package com.torronix.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Note {
    // Defaults to the empty string, so the annotation can be applied without any text.
    String text() default "";
}
