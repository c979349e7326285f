/*
 * Immutable record of one file input property: its id, an optional normalization, a byte hash and
 * the ids of its roots. Because hash is an array, equals, hashCode and toString handle it with
 * Arrays helpers instead of Objects. InputsFilePropertyWithAttributes extends this class and
 * reuses that handling through super calls.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.1", until="1.11")
public class InputsFileProperty
implements ScanMarker {
    public final long id;

    @Nullable2(description="when using Develocity Maven extension 1.12+")
    public final String normalization;

    /**
     * equals and hashCode read the contents of this array, so any later change to its bytes
     * changes the record's hash and equality.
     */
    public final byte[] hash;

    /**
     * Each element is a numeric id. The list is compared with List.equals, so element order
     * matters.
     */
    public final List<Long> roots;

    @JsonCreator
    public InputsFileProperty(@ScanParameterMarker long id, @Nullable2 String normalization, byte[] hash, @ScanParameterMarker List<Long> roots) {
        this.id = id;
        this.normalization = normalization;
        this.hash = Preconditions2.nonNull(hash);
        this.roots = Preconditions2.nonNull(roots);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        InputsFileProperty other = (InputsFileProperty)o;
        // Arrays.equals compares the hash bytes by content; Object.equals on arrays would only
        // match the very same array object.
        return this.id == other.id && Objects.equals(this.normalization, other.normalization) && Arrays.equals(this.hash, other.hash) && Objects.equals(this.roots, other.roots);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode is kept out of Objects.hash, where an array would hash by identity, and
        // mixed in as 31 * field hash + content hash.
        return 31 * Objects.hash(this.id, this.normalization, this.roots) + Arrays.hashCode(this.hash);
    }

    @Override
    public String toString() {
        return "MvnGoalInputsFileProperty_1_0{id=" + this.id + ", normalization='" + this.normalization + '\'' + ", hash=" + Arrays.toString(this.hash) + ", roots=" + this.roots + '}';
    }
}
