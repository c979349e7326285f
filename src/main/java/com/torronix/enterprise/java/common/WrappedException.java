/*
 * Unchecked carrier for a throwable, which stays reachable through getCause.
 */
package com.torronix.enterprise.java.common;

public final class WrappedException extends RuntimeException {
  public WrappedException(Throwable cause) {
    super(cause);
  }
}
