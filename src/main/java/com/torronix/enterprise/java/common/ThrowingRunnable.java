/*
 * A Runnable-like task whose run may throw a checked Exception.
 */
package com.torronix.enterprise.java.common;

public interface ThrowingRunnable {
  void run() throws Exception;
}
