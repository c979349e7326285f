/*
 * Pairs a root type with a path string, both passed through checkNotNull, as a value that Jackson
 * builds; equality and hashing use the pair, so the same path under two root types counts as two
 * directories. Nothing here resolves the path against its root.
 */
package com.torronix.scan.sbt.fileref;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;

import java.util.Objects;

/**
 * A path given relative to a root, resolved with the matching entry of FileRefRoots unless the
 * root is ABSOLUTE or SOURCE.
 */
public class CacheDirectory {
    public final RootPathType rootType;
    public final String path;

    @JsonCreator
    public CacheDirectory(RootPathType rootType, String path) {
        this.rootType = Preconditions2.checkNotNull(rootType);
        // The path is stored as given, with no normalisation, so "a/b" and "a/./b" compare
        // unequal.
        this.path = Preconditions2.checkNotNull(path);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CacheDirectory that = (CacheDirectory) o;
        return rootType == that.rootType &&
            Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rootType, path);
    }

    @Override
    public String toString() {
        return "CacheDirectory{" +
            "rootType=" + rootType +
            ", path='" + path + '\'' +
            '}';
    }
}
