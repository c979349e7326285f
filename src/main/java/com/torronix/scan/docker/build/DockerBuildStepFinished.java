/*
 * Immutable event value recording that a Docker build step ended. It ties the step id to an
 * outcome and, optionally, a failure id, and Jackson builds it through the annotated constructor.
 * equals, hashCode and toString all read the same three fields.
 */
package com.torronix.scan.docker.build;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.docker.Since;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@Since(version = "0.9.0")
public class DockerBuildStepFinished implements ScanMarker {

    public final long stepId;
    public final DockerBuildStepOutcome outcome;

    @Nullable(description = "when the step did not fail")
    public final Long failureId;

    @JsonCreator
    public DockerBuildStepFinished(@ScanParameterMarker long stepId, DockerBuildStepOutcome outcome, @Nullable @ScanParameterMarker Long failureId) {
        this.stepId = stepId;
        // outcome is the only argument passed through checkNotNull; stepId is a primitive and
        // failureId may be null.
        this.outcome = checkNotNull(outcome);
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerBuildStepFinished that = (DockerBuildStepFinished) o;
        // outcome is an enum, so == compares it. failureId is a boxed Long and needs
        // Objects.equals, since == would compare the identity of the Long objects.
        return stepId == that.stepId &&
            outcome == that.outcome &&
            Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(stepId, outcome, failureId);
    }

    @Override
    public String toString() {
        return "DockerBuildStepFinished_1_0{" +
            "stepId=" + stepId +
            ", outcome=" + outcome +
            ", failureId=" + failureId +
            '}';
    }

}
