/*
 * Extends the test-started event with a nullable parent test id and a required test type. Equality
 * and hashing delegate to the superclass chain first, then add these two fields.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.a.d.testexec.TestDiscoveryLevel;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.16", until = "1.16")
public class TestStartedWithParent extends TestStartedWithSelection {

    @Nullable2(description = "for top-level test container")
    public final Long parent;

    public final TestDiscoveryLevel testType;

    @JsonCreator
    public TestStartedWithParent(@ScanParameterMarker long goalId, @ScanParameterMarker long id, String name, String className, @Nullable2 Integer testSelectionReasonOrdinal, @Nullable2 Long parent, TestDiscoveryLevel testType) {
        super(goalId, id, name, className, testSelectionReasonOrdinal);
        // Left nullable. The annotation says a top-level test container has no parent.
        this.parent = parent;
        // testType is checked for non-null here, unlike the nullable fields around it.
        this.testType = Preconditions2.checkNotNull(testType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        TestStartedWithParent that = (TestStartedWithParent) o;
        // Objects.equals lets two top-level tests with null parents match. testType is compared by
        // reference with ==.
        return Objects.equals(parent, that.parent) &&
                testType == that.testType;
    }

    @Override
    public int hashCode() {
        // The superclass hash is the first element, so every inherited field contributes through
        // it.
        return Objects.hash(super.hashCode(), parent, testType);
    }

    @Override
    public String toString() {
        // Every inherited field is listed here explicitly instead of calling super.toString. A
        // field added to a superclass must therefore be added to this output by hand.
        return "MvnTestStarted_1_2{" +
                "goalId=" + goalId +
                ", id=" + testId +
                ", name='" + name + '\'' +
                ", className='" + className + '\'' +
                ", testSelectionReasonOrdinal=" + testSelectionReasonOrdinal +
                '\'' +
                ", parent=" + parent +
                '\'' +
                ", testType=" + testType +
                '}';
    }
}
