/*
 * Marks the start of one project, identified only by a numeric id, with equality, hashing and a
 * string form over that id.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SchemaVersion(since = "1.0")
@PluginVersion(version = "3.3.1")
public class ProjectStarted implements ScanMarker {

    public final long projectId;

    @JsonCreator
    public ProjectStarted(@ScanParameterMarker long projectId) {
        this.projectId = projectId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProjectStarted that = (ProjectStarted) o;

        return projectId == that.projectId;
    }

    @Override
    public int hashCode() {
        // Objects.hash(projectId) equals 31 + Long.hashCode(projectId); for id 5 that is 31 + 5 =
        // 36.
        return Objects.hash(projectId);
    }

    @Override
    public String toString() {
        return "MvnProjectStarted_1_0{" +
            "id=" + projectId +
            '}';
    }

}
