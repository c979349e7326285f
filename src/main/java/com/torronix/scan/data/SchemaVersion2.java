/*
 * Annotation carrying a version string and optional alias strings, readable at runtime on types
 * and fields.
 */
package com.torronix.scan.data;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE, ElementType.FIELD})
@Documented
public @interface SchemaVersion2 {
    public String version();

    // Defaults to the empty string, and aliases defaults to an empty array, so only version must
    // be given, as in every class shown.
    public String alias() default "";

    public String[] aliases() default {};
}
