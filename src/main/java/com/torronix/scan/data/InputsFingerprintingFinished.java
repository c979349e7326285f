/*
 * Immutable record that fingerprinting of a goal execution's inputs finished, holding that
 * execution's id and an optional overall hash. InputsFingerprintingFinishedDetailed extends it and
 * reuses its array-aware equals and hashCode through super calls.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.0", until="1.0")
public class InputsFingerprintingFinished implements ScanMarker {
    public final long goalExecutionId;

    @Nullable2(description="when an overall hash could not be calculated")
    public final byte[] hash;

    @JsonCreator
    public InputsFingerprintingFinished(@ScanParameterMarker long goalExecutionId, @Nullable2 byte[] hash) {
        this.goalExecutionId = goalExecutionId;
        this.hash = hash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        InputsFingerprintingFinished other = (InputsFingerprintingFinished)o;
        // Two records that both lack a hash are equal when their ids match, since Arrays.equals
        // treats two nulls as equal.
        return this.goalExecutionId == other.goalExecutionId && Arrays.equals(this.hash, other.hash);
    }

    @Override
    public int hashCode() {
        // Worked case: goalExecutionId 5 with a null hash gives Objects.hash(5L) = 31 + 5 = 36 and
        // Arrays.hashCode(null) = 0, so the result is 31 * 36 = 1116.
        return 31 * Objects.hash(this.goalExecutionId) + Arrays.hashCode(this.hash);
    }

    @Override
    public String toString() {
        return "MvnGoalInputsFingerprintingFinished_1_0{goalExecutionId=" + this.goalExecutionId + ", hash=" + Arrays.toString(this.hash) + '}';
    }
}
