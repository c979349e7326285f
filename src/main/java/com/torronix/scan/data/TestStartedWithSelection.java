/*
 * Adds a nullable ordinal for the test selection reason to the test-started event. The new field
 * is compared and hashed only after the inherited ones.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.14", until = "1.15")
public class TestStartedWithSelection extends TestStarted {

    @Nullable2(description = "if Predictive Test Selection was not applied to the test goal")
    public final Integer testSelectionReasonOrdinal;

    @JsonCreator
    public TestStartedWithSelection(@ScanParameterMarker long goalId, @ScanParameterMarker long id, String name, String className, @Nullable2 Integer testSelectionReasonOrdinal) {
        super(goalId, id, name, className);
        // Stored as given. Null means no selection reason was recorded, per the annotation.
        this.testSelectionReasonOrdinal = testSelectionReasonOrdinal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // super.equals repeats the identity and class checks and compares the four TestStarted
        // fields. Only when those match is the ordinal compared here.
        if (!super.equals(o))
            return false;

        TestStartedWithSelection that = (TestStartedWithSelection) o;
        return Objects.equals(testSelectionReasonOrdinal, that.testSelectionReasonOrdinal);
    }

    @Override
    public int hashCode() {
        // Objects.hash(h, x) works out to 961 + 31 * h + hash(x). A null ordinal adds 0, and an
        // ordinal of 2 adds 2, because an Integer hashes to its own value.
        return Objects.hash(super.hashCode(), testSelectionReasonOrdinal);
    }

    @Override
    public String toString() {
        return "MvnTestStarted_1_1{" +
                "goalId=" + goalId +
                ", id=" + testId +
                ", name='" + name + '\'' +
                ", className='" + className + '\'' +
                ", testSelectionReasonOrdinal=" + testSelectionReasonOrdinal +
                '}';
    }
}
