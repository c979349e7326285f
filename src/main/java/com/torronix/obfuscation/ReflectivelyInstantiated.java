package com.torronix.obfuscation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose instances are created by reflection (for example by picocli); it and its constructors are kept.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ReflectivelyInstantiated {
}
