/*
 * Extends the parent-aware test-started event with an optional display name. It chains the
 * constructor, equals and hashCode to TestStartedWithParent and adds the display name last.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.a.d.testexec.TestDiscoveryLevel;

import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.17", until = "1.17")
public class TestStartedWithDisplayName extends TestStartedWithParent {

    @Nullable2(description = "if display name is equal to the primary technical name")
    public final String displayName;

    @JsonCreator
    public TestStartedWithDisplayName(long goalId, long id, String name, String className, @Nullable2 Integer testSelectionReasonOrdinal, @Nullable2 Long parent, TestDiscoveryLevel testType, @Nullable2 String displayName) {
        // All seven inherited values go up the constructor chain unchanged. Only displayName is
        // handled at this level.
        super(goalId, id, name, className, testSelectionReasonOrdinal, parent, testType);
        // May be null. The annotation says null is used when the display name equals the primary
        // technical name.
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // The inherited fields are checked before displayName, and the class check above has
        // already confirmed the cast is valid.
        if (!super.equals(o))
            return false;

        TestStartedWithDisplayName that = (TestStartedWithDisplayName) o;
        return Objects.equals(displayName, that.displayName);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null displayName adds 0, so the result is 31 * super.hashCode(). For a displayName of
        // "a", the result is 31 * super.hashCode() + 97.
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MvnTestStarted_1_3{" +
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
                '}';
    }
}
