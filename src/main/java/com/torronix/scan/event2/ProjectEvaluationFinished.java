/*
 * Marks the end of evaluating a project path and carries an optional ExceptionTree as failure.
 * projectPath goes through checkNotNull, while failure is stored as given. This class is the root
 * of a chain of subclasses that add buildPath, failureId and id in turn.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@EventSchema(since = "2.0")
@VersionRange(since = "1.0", until = "1.10")
public class ProjectEvaluationFinished implements ScanMarker {

    public final String projectPath;
    @Nullable2
    public final ExceptionTree failure;

    @JsonCreator
    public ProjectEvaluationFinished(
            String projectPath,
            @Nullable2 ExceptionTree failure
    ) {
        this.projectPath = checkNotNull(projectPath);
        this.failure = failure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because equality uses getClass(), a ProjectEvaluationFinishedWithBuildPath never equals
        // an instance of this base class, even when projectPath and failure match.
        if (o == null || getClass() != o.getClass()) return false;
        final ProjectEvaluationFinished other = (ProjectEvaluationFinished) o;
        return Objects.equals(projectPath, other.projectPath)
                && Objects.equals(failure, other.failure);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so a null failure contributes 0.
        return Objects.hash(projectPath, failure);
    }

    @Override
    public String toString() {
        return "ProjectEvaluationFinished_1_0{" +
                "projectPath='" + projectPath + '\'' +
                ", failure=" + failure +
                '}';
    }
}
