/*
 * Marks the end of a task graph when-ready execution with a single long id. equals compares the
 * exact runtime class and the id, and hashCode hashes the id alone, so the two agree.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersion("4.9")
@PluginVersions("1.14")
public class TaskGraphWhenReadyExecutionFinishedV10 implements ScanMarker {

    public final long id;

    @JsonCreator
    public TaskGraphWhenReadyExecutionFinishedV10(
        @ScanParameterMarker long id
    ) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskGraphWhenReadyExecutionFinishedV10 that = (TaskGraphWhenReadyExecutionFinishedV10) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the id in a one-element array, so the value is 31 + Long.hashCode(id)
        // rather than Long.hashCode(id) itself; for example, id 5 gives 36.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "TaskGraphWhenReadyExecutionFinished_1_0{" +
               "id=" + id +
               '}';
    }
}
