/*
 * Marks the start of test selection for one task, identified by its task id, and is limited to
 * versions 3.10 through 3.13.
 */
package com.torronix.scan.testselection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@VersionInfo(since = "5.4")
@VersionRange(since = "3.10", until = "3.13")
public class TestSelectionStarted implements ScanMarker {

    public final long taskId;

    @JsonCreator
    public TestSelectionStarted(@ScanParameterMarker long task) {
        this.taskId = task;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestSelectionStarted that = (TestSelectionStarted) o;
        // Equality and the hash depend on taskId alone, so two start events for the same task
        // compare equal.
        return taskId == that.taskId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId);
    }

    @Override
    public String toString() {
        return "TestSelectionStarted_1_0{" +
            "task=" + taskId +
            '}';
    }
}
