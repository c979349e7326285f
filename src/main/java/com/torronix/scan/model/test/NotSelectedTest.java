/*
 * Immutable record of a test class left out of selection: the goal execution it belongs to, its
 * own test id, the class name and a reason stored as an int ordinal. It is available since 1.14
 * and is created by Jackson through the annotated constructor; equality and hashing use all four
 * fields.
 */
package com.torronix.scan.model.test;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "1.14")
public class NotSelectedTest implements ScanMarker {
    public final long goalExecutionId;
    public final long testId;
    public final String testClassName;
    public final int reasonOrdinal;

    @JsonCreator
    public NotSelectedTest(@ScanParameterMarker long goalExecutionId, @ScanParameterMarker long id, String testClassName, int reasonOrdinal) {
        this.goalExecutionId = goalExecutionId;
        this.testId = id;
        // Only the class name is checked for null; the other three values are primitives.
        this.testClassName = Preconditions2.checkNotNull(testClassName);
        // The reason is kept as a raw int, so any value is accepted; nothing here checks it
        // against a range.
        this.reasonOrdinal = reasonOrdinal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotSelectedTest that = (NotSelectedTest) o;
        // Two entries with the same class name but different test ids or reasons are not equal.
        return goalExecutionId == that.goalExecutionId
            && testId == that.testId
            && reasonOrdinal == that.reasonOrdinal
            && Objects.equals(testClassName, that.testClassName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(goalExecutionId, testId, testClassName, reasonOrdinal);
    }

    @Override
    public String toString() {
        return "MvnNotSelectedTest_1_0{" +
            "goalExecutionId=" + goalExecutionId +
            ", id=" + testId +
            ", testClassName='" + testClassName + '\'' +
            ", reasonOrdinal=" + reasonOrdinal +
            '}';
    }
}
