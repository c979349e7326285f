package com.torronix.scan.fileroot;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A file given as a path relative to a root of the given kind; ABSOLUTE paths stand on their own.
 */
public class FileInfo {

    public final FileRootKind kind;

    public final String path;

    /**
     * Both kind and path pass through checkNotNull.
     */
    @JsonCreator
    public FileInfo(FileRootKind kind, String path) {
        this.kind = checkNotNull(kind);
        this.path = checkNotNull(path);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FileInfo other = (FileInfo) o;
        // Both kind and path must match, so the same path under a different root kind is a
        // different file.
        return kind == other.kind && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, path);
    }

    @Override
    public String toString() {
        return "FileInfo{kind=" + kind + ", path=" + path + '}';
    }
}
