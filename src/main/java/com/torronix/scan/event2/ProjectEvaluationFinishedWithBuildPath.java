/*
 * Adds a required buildPath to the project-evaluation-finished record. The constructor first
 * passes projectPath and failure to the base class, then checks buildPath with checkNotNull.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@EventSchema(since = "2.0")
@VersionRange(since = "1.11", until = "1.13")
public class ProjectEvaluationFinishedWithBuildPath extends ProjectEvaluationFinished {

    public final String buildPath;

    @JsonCreator
    public ProjectEvaluationFinishedWithBuildPath(
        String buildPath,
        String projectPath,
        @Nullable2 ExceptionTree failure
    ) {
        // The parameters come in the order buildPath, projectPath, failure, but the base
        // constructor takes only projectPath and failure. buildPath is therefore set after super
        // returns.
        super(projectPath, failure);
        this.buildPath = checkNotNull(buildPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final ProjectEvaluationFinishedWithBuildPath other = (ProjectEvaluationFinishedWithBuildPath) o;
        return Objects.equals(buildPath, other.buildPath);
    }

    @Override
    public int hashCode() {
        // With a base hash h and a buildPath hash b, the result is 31 × (31 + h) + b.
        return Objects.hash(super.hashCode(), buildPath);
    }

    @Override
    public String toString() {
        return "ProjectEvaluationFinished_1_1{" +
            "buildPath='" + buildPath + '\'' +
            ", projectPath='" + projectPath + '\'' +
            ", failure=" + failure +
            '}';
    }
}
