package com.torronix.obfuscation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keeps the name of the annotated class and the names of its properties (fields and accessors), for example because both are written out by a serializer.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface KeepNameAndProperties {
}
