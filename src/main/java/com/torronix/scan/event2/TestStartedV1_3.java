/*
 * Extends the eight-field test-start record with three nullable executor fields: a restriction, an
 * executor id and an assignment reason. The constructor forwards the first eight arguments up the
 * chain through EightFieldData, SevenFieldData and SixFieldData, so every inherited field is set
 * before the new ones. Equality and hashing start from the parent's result and then add the
 * executor fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.telemetry.testdistribution.TestExecutorLocation;
import com.torronix.scan.telemetry.testexecutor.TestExecutorFailureMode;

import java.util.Objects;

@MinimumVersion(value = "2.5")
@VersionRange(since = "3.14")
public class TestStartedV1_3 extends EightFieldData {
    @Nullable2(reason = "if the test unit is not a test class")
    public final TestExecutorLocation executorRestriction;
    @Nullable2(reason = "if the event describes the test coming from an imported JUnit XML report")
    public final Long executorId;
    @Nullable2(reason = "if the test unit is not a test class")
    public final TestExecutorFailureMode executorAssignmentReason;

    @JsonCreator
    public TestStartedV1_3(
        long task,
        long id,
        @Nullable2 Long parent,
        String name,
        @Nullable2 String className,
        boolean suite,
        @Nullable2 Integer testSelectionReasonOrdinal,
        @Nullable2 String displayName,
        @Nullable2 TestExecutorLocation executorRestriction,
        @Nullable2 Long executorId,
        @Nullable2 TestExecutorFailureMode executorAssignmentReason
    ) {
        super(task, id, parent, name, className, suite, testSelectionReasonOrdinal, displayName);
        this.executorRestriction = executorRestriction;
        this.executorId = executorId;
        this.executorAssignmentReason = executorAssignmentReason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TestStartedV1_3 that = (TestStartedV1_3) o;
        // executorRestriction is compared by reference with ==, while executorId and
        // executorAssignmentReason go through Objects.equals, so two null values match in each
        // case.
        return executorRestriction == that.executorRestriction && Objects.equals(executorId, that.executorId) && Objects.equals(executorAssignmentReason, that.executorAssignmentReason);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // displayName already contributes through super.hashCode(). Adding it here again still
        // gives equal objects equal hashes, because equals requires equal display names.
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + Objects.hashCode(executorRestriction);
        // This folds the id the same way Long.hashCode does. For executorId 5 the upper 32 bits
        // are zero, so the term is 5 ^ 0 = 5. A null id contributes 0.
        result = 31 * result + (executorId != null ? (int) (executorId ^ (executorId >>> 32)) : 0);
        result = 31 * result + Objects.hashCode(executorAssignmentReason);
        return result;
    }

    @Override
    public String toString() {
        return "TestStarted_1_3{" +
            "task=" + taskId +
            ", id=" + testId +
            ", parent=" + parentId +
            ", name='" + name + '\'' +
            ", className='" + className + '\'' +
            ", suite=" + suite +
            ", testSelectionReasonOrdinal=" + testSelectionReasonOrdinal +
            ", displayName='" + displayName + '\'' +
            ", executorRestriction=" + executorRestriction +
            ", executorId=" + executorId +
            ", executorAssignmentReason=" + executorAssignmentReason +
            '}';
    }
}
