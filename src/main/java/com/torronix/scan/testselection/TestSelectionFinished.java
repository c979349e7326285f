/*
 * Records the end of test selection for one task, with a failure type and failure id that are null
 * on success. TestSelectionFinishedWithProfile extends it with a selection profile; this range
 * ends at 3.13 where the subclass range starts at 3.14.
 */
package com.torronix.scan.testselection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@VersionInfo(since = "5.4")
@VersionRange(since = "3.10", until = "3.13")
public class TestSelectionFinished implements ScanMarker {

    public final long taskId;

    @Nullable2(value = "if selection process was successful")
    public final FailureType failureType;

    @Nullable2(value = "if selection was successful or no exception is available for failureType")
    public final Long failureId;

    @JsonCreator
    public TestSelectionFinished(@ScanParameterMarker long task, @Nullable2 FailureType failureType, @Nullable2 Long failureId) {
        this.taskId = task;
        this.failureType = failureType;
        this.failureId = failureId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestSelectionFinished that = (TestSelectionFinished) o;
        // failureType is compared with ==, which also treats two nulls as equal; failureId is a
        // boxed Long, so Objects.equals compares values rather than references.
        return taskId == that.taskId &&
            failureType == that.failureType &&
            Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId, failureType, failureId);
    }

    @Override
    public String toString() {
        return "TestSelectionFinished_1_0{" +
            "task=" + taskId +
            ", failureType=" + failureType +
            ", failureId=" + failureId +
            '}';
    }
}
