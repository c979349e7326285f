package com.torronix.obfuscation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keeps the names of the methods of the annotated type, for example because they are looked up or proxied by name.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface KeepMethodNames {
}
