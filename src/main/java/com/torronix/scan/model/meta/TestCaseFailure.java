/*
 * Immutable record linking a failed test case id to an optional direct cause id, deserialized
 * through the Jackson constructor and compared by both ids.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * Represents a failure during test execution.
 * @since 1.0
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.0")
public class TestCaseFailure implements ScanMarker {

    // the id of the failed test case
    public final long testCaseId;

    @Nullable(description = "if no direct cause is associated with the failure.")
    public final Long directCause;


    @JsonCreator
    public TestCaseFailure(@ScanParameterMarker long testCaseId, @Nullable @ScanParameterMarker Long directCause) {
        this.testCaseId = testCaseId;
        // There is no null check here, unlike the other constructors that use checkNotNull,
        // because a null directCause is an allowed state.
        this.directCause = directCause;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TestCaseFailure that = (TestCaseFailure) o;
        // Objects.equals compares the boxed Long by value and treats two nulls as equal, so
        // failures (7, null) and (7, null) match while (7, null) and (7, 3) do not.
        return testCaseId == that.testCaseId &&
                Objects.equals(directCause, that.directCause);
    }

    @Override
    public int hashCode() {
        return Objects.hash(testCaseId, directCause);
    }

    @Override
    public String toString() {
        return "SbtTestCaseFailure_1_0{" +
                "testCaseId=" + testCaseId +
                ", directCause=" + directCause +
                '}';
    }

}
