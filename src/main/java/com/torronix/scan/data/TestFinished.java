/*
 * Immutable event recording that a test finished. It carries the test's id, its outcome and an
 * optional failure id, and equality and hashing are based on all three.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.a.d.testexec.TestOutcome;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.2")
public class TestFinished implements ScanMarker {

    public final long testId;

    public final TestOutcome outcome;

    @Nullable2(description = "when not a failing test")
    public final Long failureId;

    @JsonCreator
    public TestFinished(@ScanParameterMarker long id, TestOutcome outcome, @Nullable2 @ScanParameterMarker Long failureId) {
        // The constructor parameter is named id but is stored as testId. toString prints it back
        // under the label id.
        this.testId = id;
        this.outcome = Preconditions2.checkNotNull(outcome);
        // Stored as given, so the value may be null. equals and hashCode use Objects helpers,
        // which treat two nulls as equal and hash null as 0.
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TestFinished that = (TestFinished) o;
        // outcome is compared by reference with ==. The long testId is compared first, so a
        // mismatch there skips the other checks.
        return testId == that.testId && outcome == that.outcome && Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(testId, outcome, failureId);
    }

    @Override
    public String toString() {
        return "MvnTestFinished_1_0{" +
                "id=" + testId +
                ", outcome=" + outcome +
                ", failureId=" + failureId +
                '}';
    }
}
