/*
 * Immutable record of an id and an optional class loader hash, compared and hashed by the hash
 * bytes rather than by the array object.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.1")
public class InputsImplementation implements ScanMarker {
    public final long id;

    /**
     * Null when the hash could not be determined. A null and an empty array are different values
     * to Arrays.equals.
     */
    @Nullable2(description="when the hash could not be determined")
    public final byte[] classLoaderHash;

    @JsonCreator
    public InputsImplementation(@ScanParameterMarker long id, @Nullable2 byte[] classLoaderHash) {
        this.id = id;
        this.classLoaderHash = classLoaderHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        InputsImplementation other = (InputsImplementation)o;
        return this.id == other.id && Arrays.equals(this.classLoaderHash, other.classLoaderHash);
    }

    @Override
    public int hashCode() {
        // Same 31 * fields + array pattern as the other hash-bearing records: id 2 with no hash
        // gives 31 * (31 + 2) + 0 = 1023.
        return 31 * Objects.hash(this.id) + Arrays.hashCode(this.classLoaderHash);
    }

    @Override
    public String toString() {
        // Arrays.toString renders a null hash as null.
        return "MvnGoalInputsImplementation_1_0{id=" + this.id + ", classLoaderHash=" + Arrays.toString(this.classLoaderHash) + '}';
    }
}
