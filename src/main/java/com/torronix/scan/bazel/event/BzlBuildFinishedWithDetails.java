/*
 * An immutable ScanMarker that pairs an optional exit code with optional failure details, built by
 * Jackson through its constructor. Its equality delegates to the equals of those two types.
 */
package com.torronix.scan.bazel.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.bazel.failure.BzlFailureDetails;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * The end of the build, with its exit code and the details of its failure when known.
 */
public class BzlBuildFinishedWithDetails implements ScanMarker {

    @Nullable
    public final BzlBuildFinishedExitCode exitCode;
    @Nullable
    public final BzlFailureDetails buildFailureDetails;

    @JsonCreator
    public BzlBuildFinishedWithDetails(@Nullable BzlBuildFinishedExitCode exitCode, @Nullable BzlFailureDetails buildFailureDetails) {
        // Either argument may be null, and it is kept as null.
        this.exitCode = exitCode;
        this.buildFailureDetails = buildFailureDetails;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BzlBuildFinishedWithDetails that = (BzlBuildFinishedWithDetails) o;
        // Objects.equals tolerates null, so two instances that have both fields null are equal.
        // The failure details are compared through BzlFailureDetails.equals, which compares their
        // bytes by content.
        return Objects.equals(exitCode, that.exitCode) &&
            Objects.equals(buildFailureDetails, that.buildFailureDetails);
    }

    @Override
    public int hashCode() {
        // Objects.hash hashes a null field as 0.
        return Objects.hash(exitCode, buildFailureDetails);
    }

    @Override
    public String toString() {
        // The label printed is BzlBuildFinished_1_1.
        return "BzlBuildFinished_1_1{" +
            "exitCode=" + exitCode +
            ", buildFailureDetails=" + buildFailureDetails +
            '}';
    }
}
