/*
 * Immutable value holding a required name, an optional content hash and an optional integer parent
 * reference, built by Jackson through the annotated constructor. Equality, hashing and the string
 * form all treat the hash array by its content rather than by reference, so two entries built from
 * equal arrays match.
 */
package com.torronix.scan.model.cache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;

import java.util.Arrays;
import java.util.Objects;

public class FilePropertyRootChild {
    public final String name;
    @Nullable2(description = "if the file is a directory")
    public final byte[] hash;
    @Nullable2(description = "if the file is a direct child of the root")
    public final Integer parent;

    @JsonCreator
    public FilePropertyRootChild(String name, @Nullable2 byte[] hash, @Nullable2 Integer parent) {
        // Only the name is passed through checkNotNull; hash and parent are stored as given, so
        // either may be null.
        this.name = Preconditions2.checkNotNull(name);
        this.hash = hash;
        this.parent = parent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FilePropertyRootChild that = (FilePropertyRootChild) o;
        // Arrays.equals compares the hash byte by byte, and two null hashes count as equal, as do
        // two null parents through Objects.equals.
        return Objects.equals(this.name, that.name)
            && Arrays.equals(this.hash, that.hash)
            && Objects.equals(this.parent, that.parent);
    }

    @Override
    public int hashCode() {
        // The array is kept out of Objects.hash, which would use its identity hash and break
        // agreement with the content-based equals; its content hash is added to 31 times the hash
        // of name and parent.
        return 31 * Objects.hash(this.name, this.parent) + Arrays.hashCode(this.hash);
    }

    @Override
    public String toString() {
        return "MvnGoalInputsFilePropertyRootChild_1_0{" +
            "name='" + name + '\'' +
            ", hash=" + Arrays.toString(hash) +
            ", parent=" + parent +
            '}';
    }
}
