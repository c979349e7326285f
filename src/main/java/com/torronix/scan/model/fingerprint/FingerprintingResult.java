/*
 * Immutable record of a fingerprint computation: an optional overall hash, three long values and
 * an optional list of longs for file inputs, deserialized by Jackson through the annotated
 * constructor. It is tagged with schema 3.3.1 and available since 1.17. Equality and hashing use
 * the hash array's content, so results built from equal arrays match.
 */
package com.torronix.scan.model.fingerprint;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "1.17")
public class FingerprintingResult {
    @Nullable2(description = "when an overall hash could not be calculated")
    public final byte[] hash;
    public final long implementation;
    public final long propertyNames;
    public final long valueInputs;
    @Nullable2(description = "when the goal does not have any file input properties")
    public final List<Long> fileInputs;

    @JsonCreator
    public FingerprintingResult(@Nullable2 byte[] hash,
                                @ScanParameterMarker long implementation,
                                @ScanParameterMarker long propertyNames,
                                @ScanParameterMarker long valueInputs,
                                @Nullable2 @ScanParameterMarker List<Long> fileInputs) {
        this.hash = hash;
        this.implementation = implementation;
        this.propertyNames = propertyNames;
        this.valueInputs = valueInputs;
        // The list goes through Preconditions2.nullableList rather than checkNotNull, keeping null
        // permitted for goals without file input properties.
        this.fileInputs = Preconditions2.nullableList(fileInputs);
    }

    @Override
    public String toString() {
        return "MvnGoalInputsFingerprintingResult_1_0{" +
            ", hash=" + Arrays.toString(hash) +
            ", implementation=" + implementation +
            ", propertyNames=" + propertyNames +
            ", valueInputs=" + valueInputs +
            ", fileInputs=" + fileInputs +
            '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FingerprintingResult that = (FingerprintingResult) o;
        // The primitive longs are compared first with ==, then the byte array by content through
        // Arrays.equals and the list through Objects.equals, so two null lists or two null hashes
        // are equal.
        return implementation == that.implementation
            && propertyNames == that.propertyNames
            && valueInputs == that.valueInputs
            && Arrays.equals(hash, that.hash)
            && Objects.equals(fileInputs, that.fileInputs);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the array stays out of Objects.hash, which would use its identity hash,
        // and its content hash is added to 31 times the hash of the other four fields.
        return 31 * Objects.hash(this.implementation, this.propertyNames, this.valueInputs, this.fileInputs)
            + Arrays.hashCode(this.hash);
    }
}
