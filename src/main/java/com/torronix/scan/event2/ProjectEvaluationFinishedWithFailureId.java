/*
 * Replaces the inline failure tree with a nullable Long failureId. The constructor passes null as
 * failure to its parent, so failure is always null in this class and in every subclass, since each
 * must go through this constructor. Equality, hashing and text add failureId on top of the
 * inherited fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@EventSchema(since = "2.0")
@VersionRange(since = "1.14", until = "3.18")
public class ProjectEvaluationFinishedWithFailureId extends ProjectEvaluationFinishedWithBuildPath {

    @Nullable2(description = "if the project evaluation was successful")
    public final Long failureId;

    @JsonCreator
    public ProjectEvaluationFinishedWithFailureId(
        String buildPath,
        String projectPath,
        @Nullable2 @ScanParameterMarker Long failureId
    ) {
        // Because of the fixed null, the failure comparison inherited in equals always matches
        // between two instances, and toString always shows failure=null.
        super(buildPath, projectPath, null);
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final ProjectEvaluationFinishedWithFailureId other = (ProjectEvaluationFinishedWithFailureId) o;
        // Two null failureIds count as equal through Objects.equals.
        return Objects.equals(failureId, other.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), failureId);
    }

    @Override
    public String toString() {
        return "ProjectEvaluationFinished_1_2{" +
            "failureId=" + failureId +
            ", buildPath='" + buildPath + '\'' +
            ", projectPath='" + projectPath + '\'' +
            ", failure=" + failure +
            '}';
    }
}
