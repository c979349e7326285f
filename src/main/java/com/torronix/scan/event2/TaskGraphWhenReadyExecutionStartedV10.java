/*
 * Records the start of a task graph when-ready execution, holding an id and a build path. It
 * implements ScanMarker directly rather than extending EmptyEvent4, as the task graph calculation
 * started record does. No superclass state therefore takes part in equals or hashCode.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersion("4.9")
@PluginVersions("1.14")
public class TaskGraphWhenReadyExecutionStartedV10 implements ScanMarker {

    public final long id;
    public final String buildPath;

    @JsonCreator
    public TaskGraphWhenReadyExecutionStartedV10(@ScanParameterMarker long id, String buildPath) {
        this.id = id;
        // buildPath goes through Preconditions2.checkNotNull, while id is primitive and is stored
        // as is.
        this.buildPath = Preconditions2.checkNotNull(buildPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskGraphWhenReadyExecutionStartedV10 that = (TaskGraphWhenReadyExecutionStartedV10) o;
        // Objects.equals on buildPath also tolerates null on either side.
        return id == that.id && Objects.equals(buildPath, that.buildPath);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields that equals compares.
        return Objects.hash(id, buildPath);
    }

    @Override
    public String toString() {
        return "TaskGraphWhenReadyExecutionStarted_1_0{" +
               "id=" + id +
               ", buildPath='" + buildPath + '\'' +
               '}';
    }
}
