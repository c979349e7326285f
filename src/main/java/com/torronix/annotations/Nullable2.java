package com.torronix.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.LOCAL_VARIABLE;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.ElementType.RECORD_COMPONENT;
import static java.lang.annotation.ElementType.TYPE_USE;

/**
 * Marks a field, parameter, return value or local variable that may be null.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({FIELD, METHOD, PARAMETER, LOCAL_VARIABLE, RECORD_COMPONENT, TYPE_USE})
public @interface Nullable2 {
    /**
     * When the value is null, if the declaration says.
     */
    String value() default "";

    // All elements have defaults, so the annotation may go without arguments. Because one element
    // is named value, a single note can be written as @Nullable2("...") when no other element is
    // set.
    String description() default "";

    String reason() default "";
}
