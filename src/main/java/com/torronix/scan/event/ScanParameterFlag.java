/*
 * Marker annotation with no members that applies only to parameters and is kept at runtime for
 * reflection.
 */
package com.torronix.scan.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ScanParameterFlag {
}
