package com.torronix.obfuscation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keeps the annotated element, its name and the names of all its members when the build is obfuscated.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Keep {
}
