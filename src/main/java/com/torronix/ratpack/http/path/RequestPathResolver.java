/*
 * Builds a descriptor for a parameter class from its RequestPath and those of its ancestors.
 * Resolution recurses up the type hierarchy: each ancestor that carries a path becomes the parent
 * descriptor, and the class's own path is appended as a child.
 */
package com.torronix.ratpack.http.path;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.common.Throwables2;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

public final class RequestPathResolver {

  private RequestPathResolver() {}

  public static <T> RequestPathDescriptor<T> descriptorFor(Class<T> type) {
    RequestPath requestPath = findRequestPath(type);
    if (requestPath == null) {
      throw new IllegalArgumentException("Missing @RequestPath on " + type.getName());
    }

    // Example: if A has path "users" and B extends A with path ":id", B resolves to of("users",
    // A).child(":id", B); a deeper subclass chains one more child.
    Class<?> parent = findParentWithPath(type);
    if (parent == null) {
      return RequestPathDescriptor.of(requestPath.value(), type);
    } else {
      return descriptorFor(parent).child(requestPath.value(), type);
    }
  }


  @Nullable
  private static <T> RequestPath findRequestPath(Class<T> type) {
    RequestPath requestPath = type.getAnnotation(RequestPath.class);
    if (requestPath == null) {
      // A type with no annotation that implements RequestPath itself is instantiated through its
      // no-argument constructor, and that instance serves as its path, so it needs such a
      // constructor.
      if (RequestPath.class.isAssignableFrom(type)) {
        try {
          Constructor<RequestPath> constructor = ((Class<RequestPath>) type).getDeclaredConstructor();
          constructor.setAccessible(true);
          return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
          throw Throwables2.toUnchecked(e);
        }
      } else {
        return null;
      }
    } else {
      return requestPath;
    }
  }

  @Nullable
  private static Class<?> findParentWithPath(Class<?> type) {
    // For an interface only the direct superinterfaces are checked; more than one with a path is
    // rejected because the parent chain must be a single line.
    if (type.isInterface()) {
      Class<?>[] interfaces = type.getInterfaces();
      List<Class<?>> parents = Arrays.stream(interfaces).filter(i -> findRequestPath(i) != null).toList();
      if (parents.isEmpty()) {
        return null;
      } else if (parents.size() == 1) {
        return parents.get(0);
      } else {
        throw new IllegalArgumentException(type.getName() + " has multiple supers with request path: " + parents);
      }
    }

    // For a class only the direct superclass counts, and its interfaces are not consulted here.
    Class<?> superclass = type.getSuperclass();
    return findRequestPath(superclass) == null ? null : superclass;
  }
}
