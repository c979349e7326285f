/*
 * Immutable record that input fingerprinting began for one goal execution, identified only by that
 * execution's id.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.0")
public class InputsFingerprintingStarted implements ScanMarker {
    public final long goalExecutionId;

    @JsonCreator
    public InputsFingerprintingStarted(@ScanParameterMarker long goalExecutionId) {
        this.goalExecutionId = goalExecutionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        InputsFingerprintingStarted other = (InputsFingerprintingStarted)o;
        // The id alone decides equality, so two start records for the same execution are equal.
        return this.goalExecutionId == other.goalExecutionId;
    }

    @Override
    public int hashCode() {
        // Objects.hash of one long is 31 plus Long.hashCode, for example 31 + 7 = 38 for id 7.
        return Objects.hash(this.goalExecutionId);
    }

    @Override
    public String toString() {
        return "MvnGoalInputsFingerprintingStarted_1_0{goalExecutionId=" + this.goalExecutionId + '}';
    }
}
