/*
 * Holds a fixed version string for use inside this stub package.
 */
package com.google.storage.v2.stub;

import com.google.api.core.InternalApi;

@InternalApi("For internal use only")
final class Version {
  static final String VERSION = "2.79.0";
}
