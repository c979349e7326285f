package com.torronix.ratpack.http.path;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import ratpack.handling.Context;

public interface PathHandler<T> {

  void handle(T param, Context context) throws Exception;

  /**
   * Only interfaces declared directly on the handler class are searched, so a handler that
   * inherits PathHandler through a superclass or another interface is rejected.
   */
  static <T> Class<T> paramTypeOf(Class<? extends PathHandler<T>> handlerType) {
    for (Type type : handlerType.getGenericInterfaces()) {
      if (type instanceof ParameterizedType parameterized && parameterized.getRawType() == PathHandler.class) {
        // this cast is unchecked; the type argument of the implemented interface is expected to be T
        if (parameterized.getActualTypeArguments()[0] instanceof Class paramClass) {
          //noinspection unchecked
          return paramClass;
        } else {
          // Thrown when the type argument is itself generic, such as a type variable or a
          // parameterized type.
          throw new IllegalStateException("param is not class");
        }
      }
    }
    throw new IllegalStateException("Did not find " + PathHandler.class.getSimpleName() + " interface");
  }
}
