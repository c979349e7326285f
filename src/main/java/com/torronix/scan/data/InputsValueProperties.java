/*
 * Immutable record of an id and a list of byte-array hashes. Because the list elements are arrays,
 * equals, hashCode and toString convert the list to an array and use the deep Arrays helpers on
 * it.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.1")
public class InputsValueProperties implements ScanMarker {
    public final long id;

    /**
     * Element order matters, because deepEquals compares the hashes position by position.
     */
    public final List<byte[]> hashes;

    @JsonCreator
    public InputsValueProperties(@ScanParameterMarker long id, List<byte[]> hashes) {
        this.id = id;
        this.hashes = Preconditions2.nonNull(hashes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        InputsValueProperties other = (InputsValueProperties)o;
        // List.equals compares byte[] elements by identity, so the array contents are compared
        // element by element instead.
        return this.id == other.id && Arrays.deepEquals(this.hashes.toArray(), other.hashes.toArray());
    }

    @Override
    public int hashCode() {
        // deepHashCode hashes each array's bytes, matching the deep comparison in equals, so
        // records with equal content hash alike.
        return Objects.hash(this.id, Arrays.deepHashCode(this.hashes.toArray()));
    }

    @Override
    public String toString() {
        // deepToString prints each hash's bytes instead of an array identity.
        return "MvnGoalInputsValueProperties_1_0{id=" + this.id + ", hashes=" + Arrays.deepToString(this.hashes.toArray()) + '}';
    }
}
