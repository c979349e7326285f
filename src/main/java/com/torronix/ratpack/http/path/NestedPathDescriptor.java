package com.torronix.ratpack.http.path;

/**
 * A path descriptor placed under a parent descriptor, made by {@link RequestPathDescriptor#child(String, Class)}.
 *
 * @param <P> the parent's type
 * @param <T> the type of this path
 */
public class NestedPathDescriptor<P, T> extends RequestPathDescriptor<T> {

  public final RequestPathDescriptor<P> parent;

  /**
   * Package-private, so nested descriptors are created only from this package, such as by a
   * parent's child method.
   */
  NestedPathDescriptor(RequestPathDescriptor<P> parent, String path, Class<T> type) {
    super(path, type);
    this.parent = parent;
  }
}
