/*
 * Immutable record pairing a goal execution id with either a FingerprintingResult or a failure id.
 * The annotations describe the two as alternatives: result is null when fingerprinting failed and
 * failureId is null when it succeeded. The constructor assigns both as given, so keeping that
 * pairing is up to the caller.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.fingerprint.FingerprintingResult;

import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.17")
public class InputsFingerprintingResult implements ScanMarker {
    public final long goalExecutionId;

    @Nullable2(description="when fingerprinting failed")
    public final FingerprintingResult result;

    @Nullable2(description="when fingerprinting was successful")
    public final Long failureId;

    @JsonCreator
    public InputsFingerprintingResult(@ScanParameterMarker long goalExecutionId, @Nullable2 FingerprintingResult result, @Nullable2 @ScanParameterMarker Long failureId) {
        this.goalExecutionId = goalExecutionId;
        this.result = result;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        InputsFingerprintingResult other = (InputsFingerprintingResult)o;
        // result is compared through its own equals via Objects.equals. failureId is a boxed Long,
        // so Objects.equals compares values rather than references.
        return this.goalExecutionId == other.goalExecutionId && Objects.equals(this.result, other.result) && Objects.equals(this.failureId, other.failureId);
    }

    @Override
    public int hashCode() {
        // Covers the same three fields that equals compares.
        return Objects.hash(this.goalExecutionId, this.result, this.failureId);
    }

    @Override
    public String toString() {
        return "MvnGoalInputsFingerprintingFinished_2_0{goalExecutionId=" + this.goalExecutionId + ", result=" + this.result + ", failureId=" + this.failureId + '}';
    }
}
