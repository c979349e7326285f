/*
 * Immutable value for a file named under a path prefix, with optional content in one of the
 * FileContent forms; Jackson builds it through the annotated constructor. Equality and hash cover
 * all three fields, so the same name under two different prefixes gives two distinct files.
 */
package com.torronix.scan.bazel.file;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A file named under a path prefix (the id of a path prefix event, 0 when there is none), with its
 * content when known.
 */
public class BzlFile {

    public final long pathPrefix;

    public final String name;

    @Nullable
    public final FileContent content;

    @JsonCreator
    public BzlFile(long pathPrefix, String name, @Nullable FileContent content) {
        this.pathPrefix = pathPrefix;
        this.name = checkNotNull(name);
        // Content is marked nullable and is stored without a check.
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BzlFile that = (BzlFile) o;
        // Content goes through Objects.equals because it may be null, so two files with the same
        // prefix and name and no content are equal.
        return pathPrefix == that.pathPrefix &&
            name.equals(that.name) &&
            Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the long prefix and accepts a null content.
        return Objects.hash(pathPrefix, name, content);
    }

    @Override
    public String toString() {
        return "BzlFile{" +
            "pathPrefix=" + pathPrefix +
            ", name='" + name + '\'' +
            ", content=" + content +
            '}';
    }
}
