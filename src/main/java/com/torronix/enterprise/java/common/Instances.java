/*
 * Casts an object to a class when it is an instance of it, else returns empty; null gives empty.
 */
package com.torronix.enterprise.java.common;

import java.util.Optional;

public final class Instances {
  private Instances() {}

  public static <T> Optional<T> castIfInstance(Class<T> instanceClass, Object instance) {
    return instanceClass.isInstance(instance) ? Optional.of(instanceClass.cast(instance)) : Optional.empty();
  }
}
