/*
 * Annotation kept at runtime on methods and types, carrying the documentation text for a config
 * property.
 */
package com.torronix.enterprise.docs.schema.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a config property for its documentation.
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Description {
    // The text itself; it has no default, so every use must give one.
    String value();
}
