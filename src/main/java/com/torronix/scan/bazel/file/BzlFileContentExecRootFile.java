/*
 * Value wrapper for a content location given as a path relative to the exec root. Equality, hash
 * and text form come from the path string alone, and these decide how BzlFile instances holding
 * this content compare.
 */
package com.torronix.scan.bazel.file;

import com.fasterxml.jackson.annotation.JsonCreator;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * File content found at a path relative to the exec root.
 */
public class BzlFileContentExecRootFile implements FileContent {

    public final String path;

    @JsonCreator
    public BzlFileContentExecRootFile(String path) {
        this.path = checkNotNull(path);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BzlFileContentExecRootFile that = (BzlFileContentExecRootFile) o;
        // Paths are compared as plain strings, so "a/b" and "a/b/" are different contents.
        return path.equals(that.path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "BzlFileContentExecRootFile{" +
            "path='" + path + '\'' +
            '}';
    }
}
