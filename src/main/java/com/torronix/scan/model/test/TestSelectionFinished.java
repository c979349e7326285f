/*
 * Immutable event marking the end of test selection for one goal execution, with an optional
 * failure type and an optional failure id; per the annotations both are null on success. Tagged
 * available from 1.14 until 1.17, it is extended by ProfiledTestSelectionFinished, which reads the
 * public fields in its own toString and chains to this equals and hashCode.
 */
package com.torronix.scan.model.test;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "1.14", until = "1.17")
public class TestSelectionFinished implements ScanMarker {
    public final long goalExecutionId;
    @Nullable2(description = "if selection process was successful")
    public final TestSelectionFailure failureType;
    @Nullable2(description = "if selection was successful or no exception is available for failureType")
    public final Long failureId;

    @JsonCreator
    public TestSelectionFinished(@ScanParameterMarker long goalExecutionId,
            @Nullable2 TestSelectionFailure failureType,
            @Nullable2 Long failureId) {
        this.goalExecutionId = goalExecutionId;
        this.failureType = failureType;
        // No check ties the two nullable values together, so a failure id without a failure type
        // is accepted.
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Comparing getClass rather than using instanceof keeps a base instance from equaling a
        // ProfiledTestSelectionFinished with the same three values.
        TestSelectionFinished that = (TestSelectionFinished) o;
        // failureType is an enum compared by reference, while failureId is a boxed Long and needs
        // Objects.equals, since == on two Long objects would compare identity.
        return goalExecutionId == that.goalExecutionId
                && failureType == that.failureType
                && Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so two finished events that are equal
        // always hash equally.
        return Objects.hash(goalExecutionId, failureType, failureId);
    }

    @Override
    public String toString() {
        return "MvnTestSelectionFinished_1_0{" +
                "goalExecutionId=" + goalExecutionId +
                ", failureType=" + failureType +
                ", failureId=" + failureId +
                '}';
    }
}
