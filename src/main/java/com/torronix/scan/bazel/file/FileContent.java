package com.torronix.scan.bazel.file;

/**
 * The content of a {@link BzlFile}: its bytes, a URI or a path under the exec root.
 */
public interface FileContent {
}
