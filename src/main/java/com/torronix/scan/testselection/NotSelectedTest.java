/*
 * Immutable record of a test that was not selected, holding task and test ids, the test class name
 * and a reason stored as a plain int ordinal. Jackson builds it through the constructor, and
 * equality, hashing and the string form all cover those four fields.
 */
package com.torronix.scan.testselection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@VersionInfo(since = "5.4")
@VersionRange(since = "3.10")
public class NotSelectedTest implements ScanMarker {

    public final long taskId;
    public final long testId;
    public final String testClassName;
    public final int reasonOrdinal;


    @JsonCreator
    public NotSelectedTest(@ScanParameterMarker long task, @ScanParameterMarker long id, String testClassName, int reasonOrdinal) {
        this.taskId = task;
        this.testId = id;
        this.testClassName = Preconditions2.checkNotNull(testClassName);
        this.reasonOrdinal = reasonOrdinal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotSelectedTest that = (NotSelectedTest) o;
        // Primitive fields are compared first with ==, leaving the string comparison last.
        return taskId == that.taskId &&
            testId == that.testId &&
            reasonOrdinal == that.reasonOrdinal &&
            Objects.equals(testClassName, that.testClassName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId, testId, testClassName, reasonOrdinal);
    }

    @Override
    public String toString() {
        return "NotSelectedTest_1_0{" +
            "task=" + taskId +
            ", id=" + testId +
            ", testClassName='" + testClassName + '\'' +
            ", reasonOrdinal=" + reasonOrdinal +
            '}';
    }
}
