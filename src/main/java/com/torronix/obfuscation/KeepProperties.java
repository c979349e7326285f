package com.torronix.obfuscation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keeps the names of the properties (fields and accessors) of the annotated class; the class name itself may be obfuscated.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface KeepProperties {
}
