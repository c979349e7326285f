/*
 * Records the start of evaluating a project path. That path is the only field; it is required
 * through checkNotNull and drives equality, hashing and text.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@EventSchema(since = "2.0")
@VersionRange(since = "1.0", until = "1.10")
public class ProjectEvaluationStarted implements ScanMarker {

    public final String projectPath;

    @JsonCreator
    public ProjectEvaluationStarted(String projectPath) {
        this.projectPath = checkNotNull(projectPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ProjectEvaluationStarted other = (ProjectEvaluationStarted) o;
        // With no id or build path, two starts for the same projectPath, for example ":app", are
        // equal.
        return Objects.equals(projectPath, other.projectPath);
    }

    @Override
    public int hashCode() {
        // Equals 31 plus projectPath.hashCode(), because Objects.hash wraps the single field.
        return Objects.hash(projectPath);
    }

    @Override
    public String toString() {
        return "ProjectEvaluationStarted_1_0{" +
            "projectPath='" + projectPath + '\'' +
            '}';
    }
}
