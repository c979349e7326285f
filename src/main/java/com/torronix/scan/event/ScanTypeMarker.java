/*
 * Annotation with no members for types, kept at runtime so that reflection can detect it.
 */
package com.torronix.scan.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ScanTypeMarker {
}
