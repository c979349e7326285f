package com.torronix.obfuscation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keeps the names of the non-transient fields of the annotated class, which field-based serializers write out.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface KeepNonTransientFieldNames {
}
