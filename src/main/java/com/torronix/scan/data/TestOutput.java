/*
 * Immutable event carrying one piece of test output. It holds the goal id, the test id, the
 * message text and a flag marking standard error. All four fields count toward equality and
 * hashing.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.10")
public class TestOutput implements ScanMarker {

    public final long goalId;

    public final long testId;

    public final String message;

    public final boolean stdErr;

    @JsonCreator
    public TestOutput(@ScanParameterMarker long goalId, @ScanParameterMarker long testId, String message, boolean stdErr) {
        this.goalId = goalId;
        this.testId = testId;
        // Passed through Preconditions2.checkNotNull because equals below calls message.equals
        // directly.
        this.message = Preconditions2.checkNotNull(message);
        this.stdErr = stdErr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TestOutput that = (TestOutput) o;
        // The three primitive comparisons run first and short-circuit before the string
        // comparison. Two outputs with the same text, one on stderr and one not, are unequal.
        return goalId == that.goalId && testId == that.testId && stdErr == that.stdErr && message.equals(that.message);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the two longs and the boolean and combines them with the message,
        // using the same four fields as equals.
        return Objects.hash(goalId, testId, message, stdErr);
    }

    @Override
    public String toString() {
        return "MvnTestOutput_1_0{" +
                "goalId=" + goalId +
                ", testId=" + testId +
                ", message='" + message + '\'' +
                ", stdErr=" + stdErr +
                '}';
    }
}
