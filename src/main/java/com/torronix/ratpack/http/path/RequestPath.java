package com.torronix.ratpack.http.path;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read reflectively when routes are built, so it must stay RUNTIME and placed only on types.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequestPath {
  /**
   * Returns the path expected to go to this endpoint, relative to the parent
   */
  String value();
}
