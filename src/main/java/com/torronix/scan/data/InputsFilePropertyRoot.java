/*
 * Immutable record of one root of a file input property: its id, its FilePath, an optional byte
 * hash and an optional list of child entries. Like InputsFileProperty, it handles the byte-array
 * hash with Arrays helpers, so equality and hashing depend on the bytes and not on the array
 * object.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.cache.FilePropertyRootChild;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.1")
public class InputsFilePropertyRoot implements ScanMarker {
    public final long id;

    public final FilePath file;

    @Nullable2(description="if the root is a directory")
    public final byte[] rootHash;

    @Nullable2(description="when the root is a file or an empty directory")
    public final List<? extends FilePropertyRootChild> children;

    @JsonCreator
    public InputsFilePropertyRoot(@ScanParameterMarker long id, FilePath file, @Nullable2 byte[] rootHash, @Nullable2 List<? extends FilePropertyRootChild> children) {
        this.id = id;
        this.file = Preconditions2.nonNull(file);
        this.rootHash = rootHash;
        this.children = Preconditions2.nullable(children);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        InputsFilePropertyRoot other = (InputsFilePropertyRoot)o;
        // Arrays.equals treats two null rootHash values as equal, and a null as unequal to any
        // array, including an empty one.
        return this.id == other.id && Objects.equals(this.file, other.file) && Arrays.equals(this.rootHash, other.rootHash) && Objects.equals(this.children, other.children);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode returns 0 for a null rootHash, so such a root hashes to 31 times the
        // Objects.hash of its other three fields.
        return 31 * Objects.hash(this.id, this.file, this.children) + Arrays.hashCode(this.rootHash);
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null rootHash as null and otherwise lists the signed byte
        // values.
        return "MvnGoalInputsFilePropertyRoot_1_0{id=" + this.id + ", file=" + this.file + ", rootHash=" + Arrays.toString(this.rootHash) + ", children=" + this.children + '}';
    }
}
