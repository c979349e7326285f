/*
 * Immutable completion event for one test case, carrying its Outcome and whether its duration was
 * captured; Jackson builds it through the annotated constructor and equality covers all three
 * fields.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Represents a test case completion event.
 * @since 1.0
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.0")
public class TestCaseFinished implements ScanMarker {

    // the id of the finished test case
    public final long testCaseId;

    // The test case result
    public final Outcome outcome;

    // Whether the duration could be captured
    public final boolean durationCaptured;

    @JsonCreator
    public TestCaseFinished(@ScanParameterMarker long id, Outcome outcome, boolean durationCaptured) {
        // The parameter id lands in testCaseId; outcome goes through checkNotNull, while the two
        // primitives need no check.
        this.testCaseId = id;
        this.outcome = checkNotNull(outcome);
        this.durationCaptured = durationCaptured;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TestCaseFinished that = (TestCaseFinished) o;
        // Outcome is an enum, so identity comparison with == matches exactly when both events
        // carry the same constant.
        return testCaseId == that.testCaseId &&
                outcome == that.outcome &&
                durationCaptured == that.durationCaptured;
    }

    @Override
    public int hashCode() {
        return Objects.hash(testCaseId, outcome, durationCaptured);
    }

    @Override
    public String toString() {
        // toString labels the test case id as id, not testCaseId, under the name
        // SbtTestCaseFinished_1_0.
        return "SbtTestCaseFinished_1_0{" +
                "id=" + testCaseId +
                ", outcome=" + outcome +
                ", durationCaptured=" + durationCaptured +
                '}';
    }

}
