/*
 * Event value that holds only a numeric id; equals, hashCode and toString all work on that one
 * long.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@ToolVersions(since = "4.9")
@PluginVersions(since = "1.14")
public class ProjectsEvaluatedExecutionFinished_1_0 implements ScanMarker {

    public final long eventId;

    @JsonCreator
    public ProjectsEvaluatedExecutionFinished_1_0(@ScanParameterMarker long id) {
        this.eventId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProjectsEvaluatedExecutionFinished_1_0 that = (ProjectsEvaluatedExecutionFinished_1_0) o;
        // Ids are compared by value, and the getClass check keeps other event classes with the
        // same id unequal.
        return eventId == that.eventId;
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the boxed id in a one-element array, so id 5 gives 31 * 1 +
        // Long.hashCode(5) = 36.
        return Objects.hash(eventId);
    }

    @Override
    public String toString() {
        return "ProjectsEvaluatedExecutionFinished_1_0{" +
                "id=" + eventId +
                '}';
    }

}
