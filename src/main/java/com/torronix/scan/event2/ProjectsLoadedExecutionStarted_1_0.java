/*
 * Event value with a numeric id and a build path, shaped like
 * ProjectsEvaluatedExecutionStarted_1_0 but a separate class, so the two never compare equal.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@ToolVersions(since = "4.9")
@PluginVersions(since = "1.14")
public class ProjectsLoadedExecutionStarted_1_0 implements ScanMarker {

    public final long eventId;

    public final String buildPath;

    @JsonCreator
    public ProjectsLoadedExecutionStarted_1_0(@ScanParameterMarker long id, String buildPath) {
        this.eventId = id;
        this.buildPath = Preconditions2.checkNotNull(buildPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProjectsLoadedExecutionStarted_1_0 that = (ProjectsLoadedExecutionStarted_1_0) o;
        // The id comparison runs first and short-circuits before the string comparison.
        return eventId == that.eventId &&
               Objects.equals(buildPath, that.buildPath);
    }

    @Override
    public int hashCode() {
        // The result is 31 * (31 + Long.hashCode(id)) + buildPath.hashCode(), so id 1 with path
        // "a" gives 31 * 32 + 97 = 1089.
        return Objects.hash(eventId, buildPath);
    }

    @Override
    public String toString() {
        return "ProjectsLoadedExecutionStarted_1_0{" +
                "id=" + eventId +
                ", buildPath='" + buildPath + '\'' +
                '}';
    }

}
