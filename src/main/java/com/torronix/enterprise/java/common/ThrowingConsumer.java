/*
 * A Consumer whose accept may throw a checked Exception.
 */
package com.torronix.enterprise.java.common;

@FunctionalInterface
public interface ThrowingConsumer<T> {
  void accept(T t) throws Exception;
}
