package com.torronix.enterprise.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path, within the configuration, of the section a configuration type is read from.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConfigPath {
    /**
     * Runtime retention is needed so the path can be read by reflection from the annotated type.
     */
    String value();
}
