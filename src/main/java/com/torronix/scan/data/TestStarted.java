/*
 * Immutable event recording that a test started under a goal: goal id, test id, name and class
 * name. It is the root of a chain of subclasses: TestStartedWithSelection, then
 * TestStartedWithParent, TestStartedWithDisplayName and TestStartedWithExecutor. Each subclass
 * calls the superclass constructor first and extends equals and hashCode by calling the superclass
 * versions before its own fields.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.2", until = "1.13")
public class TestStarted implements ScanMarker {

    public final long goalId;

    public final long testId;

    public final String name;

    public final String className;

    @JsonCreator
    public TestStarted(@ScanParameterMarker long goalId, @ScanParameterMarker long id, String name, String className) {
        this.goalId = goalId;
        // The parameter id is stored as testId. toString and every subclass toString print it as
        // id.
        this.testId = id;
        this.name = Preconditions2.checkNotNull(name);
        this.className = Preconditions2.checkNotNull(className);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass means a TestStarted never equals an instance of a subclass. When a subclass
        // calls this method, the check passes because both objects have the same runtime class.
        if (o == null || getClass() != o.getClass())
            return false;
        TestStarted that = (TestStarted) o;
        return goalId == that.goalId && testId == that.testId && Objects.equals(name, that.name) && Objects.equals(className, that.className);
    }

    @Override
    public int hashCode() {
        return Objects.hash(goalId, testId, name, className);
    }

    @Override
    public String toString() {
        return "MvnTestStarted_1_0{" +
                "goalId=" + goalId +
                ", id=" + testId +
                ", name='" + name + '\'' +
                ", className='" + className + '\'' +
                '}';
    }
}
