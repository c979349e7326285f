package com.torronix.enterprise.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tag names attached to the annotated method or type.
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Tags {
    // Each element is one tag name; the array may be empty and is read at runtime because of the
    // RUNTIME retention.
    String[] values() default {};

    String[] value() default {};

    String description() default "";
}
