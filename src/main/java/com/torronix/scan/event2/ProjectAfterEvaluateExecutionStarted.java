/*
 * Records the start of a project after-evaluate execution: its id plus the build and project
 * paths, both required through checkNotNull. All three fields take part in equality, hashing and
 * text.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@EventSchema(since = "4.9")
@VersionRange(since = "1.14")
public class ProjectAfterEvaluateExecutionStarted implements ScanMarker {

    public final long id;
    /**
     * buildPath and projectPath together locate the project, so the same projectPath under two
     * different builds gives unequal events.
     */
    public final String buildPath;
    public final String projectPath;

    @JsonCreator
    public ProjectAfterEvaluateExecutionStarted(
        @ScanParameterMarker long id, // not nullable
        String buildPath,
        String projectPath
    ) {
        this.id = id;
        this.buildPath = checkNotNull(buildPath);
        this.projectPath = checkNotNull(projectPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ProjectAfterEvaluateExecutionStarted other = (ProjectAfterEvaluateExecutionStarted) o;
        return id == other.id
                && Objects.equals(buildPath, other.buildPath)
                && Objects.equals(projectPath, other.projectPath);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three fields that equals compares, so equal events always produce the
        // same hash.
        return Objects.hash(id, buildPath, projectPath);
    }

    @Override
    public String toString() {
        return "ProjectAfterEvaluateExecutionStarted_1_0{" +
            "id=" + id +
            ", buildPath='" + buildPath + '\'' +
            ", projectPath='" + projectPath + '\'' +
            '}';
    }
}
