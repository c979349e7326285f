/*
 * Extends the display-name test-started event with executor details: an optional distribution
 * restriction, an executor id and an optional assignment reason. It is the deepest class in the
 * TestStarted chain. equals runs the full superclass comparison before its own three fields, and
 * hashCode folds the superclass hash in as its first element. toString prints every field from all
 * five levels, under its own fixed label.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.a.d.testdiscovery.DistributionMode;
import com.torronix.scan.a.d.testdiscovery.RetryReason;
import com.torronix.scan.a.d.testexec.TestDiscoveryLevel;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.18")
public class TestStartedWithExecutor extends TestStartedWithDisplayName {

    @Nullable2(description = "if the test unit is not a test class")
    public final DistributionMode executorRestriction;

    public final long executorId;

    @Nullable2(description = "if the test unit is not a test class")
    public final RetryReason executorAssignmentReason;

    @JsonCreator
    public TestStartedWithExecutor(
            @ScanParameterMarker long goalId,
            @ScanParameterMarker long id,
            String name,
            String className,
            @Nullable2 Integer testSelectionReasonOrdinal,
            @Nullable2 @ScanParameterMarker Long parent,
            TestDiscoveryLevel testType,
            @Nullable2 String displayName,
            @Nullable2 DistributionMode executorRestriction,
            @ScanParameterMarker long executorId,
            @Nullable2 RetryReason executorAssignmentReason) {
        // All eight inherited values pass up the constructor chain. Their checks, such as the
        // non-null name, className and testType, run before the executor fields are set.
        super(goalId, id, name, className, testSelectionReasonOrdinal, parent, testType, displayName);
        // Both nullable executor fields are stored without checks. The annotations say they are
        // null when the test unit is not a test class.
        this.executorRestriction = executorRestriction;
        this.executorId = executorId;
        this.executorAssignmentReason = executorAssignmentReason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // super.equals compares every field from TestStarted down to displayName.
        if (!super.equals(o))
            return false;
        TestStartedWithExecutor that = (TestStartedWithExecutor) o;
        // executorId is compared as a primitive. The two nullable fields are compared by reference
        // with ==, so two nulls match.
        return executorId == that.executorId &&
                executorRestriction == that.executorRestriction &&
                executorAssignmentReason == that.executorAssignmentReason;
    }

    @Override
    public int hashCode() {
        // With h as the superclass hash, the result is 29791 + 961 * h + 961... no: Objects.hash
        // over four elements gives 31^4 + 31^3 * h + 31^2 * hash(restriction) + 31 *
        // hash(executorId) + hash(reason), where a null contributes 0.
        return Objects.hash(super.hashCode(), executorRestriction, executorId, executorAssignmentReason);
    }

    @Override
    public String toString() {
        // Every field is listed explicitly, so a field added at any superclass level must also be
        // added here.
        return "MvnTestStarted_1_4{" +
                "goalId=" + goalId +
                ", id=" + testId +
                ", name='" + name + '\'' +
                ", className='" + className + '\'' +
                ", testSelectionReasonOrdinal=" + testSelectionReasonOrdinal +
                '\'' +
                ", parent=" + parent +
                '\'' +
                ", testType=" + testType +
                ", displayName='" + displayName + '\'' +
                ", executorRestriction=" + executorRestriction +
                ", executorId=" + executorId +
                ", executorAssignmentReason=" + executorAssignmentReason +
                '}';
    }
}
