/*
 * Functional interface that maps one value to a primitive float.
 */
package com.torronix.enterprise.java.function2;

@FunctionalInterface
public interface ToFloatFunction<T> {
  float applyAsFloat(T value);
}
