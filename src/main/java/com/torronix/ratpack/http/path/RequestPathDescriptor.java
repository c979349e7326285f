/*
 * Pairs a relative path string with the class that a request's path tokens are converted into.
 * Nested descriptors are made through child, which links back to this one as parent. Equality uses
 * class, path and type, while ordering uses the path alone.
 */
package com.torronix.ratpack.http.path;

import java.util.Objects;

public class RequestPathDescriptor<T> implements Comparable<RequestPathDescriptor<?>> {

  public final String path;
  public final Class<T> type;

  RequestPathDescriptor(String path, Class<T> type) {
    this.path = path;
    this.type = type;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass rather than instanceof keeps a plain descriptor from ever equalling
    // a nested one that has the same path and type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RequestPathDescriptor<?> that = (RequestPathDescriptor<?>) o;
    return path.equals(that.path)
      && type.equals(that.type);
  }

  @Override
  public int hashCode() {
    return Objects.hash(path, type);
  }

  @Override
  public String toString() {
    return "RequestPathDescriptor{" +
      "path='" + path + '\'' +
      ", type=" + type +
      '}';
  }

  public <N> NestedPathDescriptor<T, N> child(String childPath, Class<N> childType) {
    return new NestedPathDescriptor<>(this, childPath, childType);
  }

  public static <T> RequestPathDescriptor<T> of(String path, Class<T> type) {
    return new RequestPathDescriptor<>(path, type);
  }

  public int compareByPath(RequestPathDescriptor<?> o) {
    return path.compareTo(o.path);
  }

  /**
   * Ordering ignores type, so two descriptors with equal paths but different types compare as 0
   * even though equals returns false.
   */
  @Override
  public int compareTo(RequestPathDescriptor<?> o) {
    return compareByPath(o);
  }
}
