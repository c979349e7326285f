/*
 * Event marking the start of a test suite. It holds the owning task ID, the suite ID, the suite
 * name and an optional fork reference. Jackson builds it through the annotated constructor and
 * binds the name parameter to the JSON property suiteName. The name passes through
 * Preconditions2.checkNotNull, while forkOptions may be null. All four fields take part in
 * equality and hashing.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "1.0")
public class SbtTestSuiteStarted implements ScanMarker {
    public final long taskId;
    public final long suiteId;
    public final String suiteName;
    /**
     * Fork options for the tested JVM.
     * <p><b>null</b> if the JVM is not forked</p>
     **/
    @Nullable2("if the JVM is not forked")
    public final Long forkOptions;

    @JsonCreator
    public SbtTestSuiteStarted(@ScanParameterMarker long taskId,
                               @ScanParameterMarker long id,
                               @JsonProperty("suiteName") String name,
                               @Nullable2 Long forkOptions) {
        this.taskId = taskId;
        // The constructor parameter id is stored as suiteId, and toString prints it under the
        // label id.
        this.suiteId = id;
        this.suiteName = Preconditions2.checkNotNull(name);
        // A boxed Long is kept so that null can mean no fork. Objects.equals in equals treats two
        // nulls as equal.
        this.forkOptions = forkOptions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtTestSuiteStarted that = (SbtTestSuiteStarted) o;
        return taskId == that.taskId &&
            suiteId == that.suiteId &&
            Objects.equals(suiteName, that.suiteName) &&
            Objects.equals(forkOptions, that.forkOptions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId, suiteId, suiteName, forkOptions);
    }

    @Override
    public String toString() {
        return "SbtTestSuiteStarted_1_0{" +
            "taskId=" + taskId +
            ", id=" + suiteId +
            ", name='" + suiteName + '\'' +
            ", forkOptions=" + forkOptions +
            '}';
    }
}
