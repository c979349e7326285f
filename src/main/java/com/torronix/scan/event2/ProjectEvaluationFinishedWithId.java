/*
 * Adds a primitive long id to the failure-id form of the project-evaluation-finished record. The
 * field is stored after the parent constructor has set buildPath, projectPath, failureId and a
 * null failure.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@EventSchema(since = "2.0")
@VersionRange(since = "3.19")
public class ProjectEvaluationFinishedWithId extends ProjectEvaluationFinishedWithFailureId {

    /**
     * None of the parent classes declares an id, so this is the only level where id enters
     * equality and hashing.
     */
    public final long id;

    @JsonCreator
    public ProjectEvaluationFinishedWithId(
        @ScanParameterMarker long id,
        String buildPath,
        String projectPath,
        @Nullable2 @ScanParameterMarker Long failureId
    ) {
        super(buildPath, projectPath, failureId);
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final ProjectEvaluationFinishedWithId other = (ProjectEvaluationFinishedWithId) o;
        return id == other.id;
    }

    @Override
    public int hashCode() {
        // Each level of the chain feeds its parent's hash into Objects.hash together with its own
        // field, so id is mixed in last.
        return Objects.hash(super.hashCode(), id);
    }

    @Override
    public String toString() {
        // id prints first, and failure is still listed even though it is null for every instance
        // built here.
        return "ProjectEvaluationFinished_1_3{" +
            "id=" + id +
            ", failureId=" + failureId +
            ", buildPath='" + buildPath + '\'' +
            ", projectPath='" + projectPath + '\'' +
            ", failure=" + failure +
            '}';
    }
}
