/*
 * A PathRoot and a path string held in final fields, with a Jackson creator constructor. The
 * constructor runs checkNotNull on both, and the class carries a VersionRange marker since 1.0.
 */
package com.torronix.scan.model.pathroot;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A path expressed against a PathRoot; ABSOLUTE paths stand on their own.
 */
@VersionRange(since = "1.0")
public class FilePath {

    public final PathRoot root;

    public final String path;

    @JsonCreator
    public FilePath(PathRoot root, String path) {
        this.root = checkNotNull(root);
        this.path = checkNotNull(path);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FilePath other = (FilePath) o;
        // Root is compared with ==, so two paths match only when they name the same root object
        // and have equal strings; the same text under two different roots stays distinct.
        return root == other.root && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(root, path);
    }

    @Override
    public String toString() {
        return "FilePath{root=" + root + ", path=" + path + '}';
    }
}
