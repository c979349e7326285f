package com.torronix.obfuscation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keeps the annotated record's name and the names of its components and accessors.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface KeepRecord {
}
