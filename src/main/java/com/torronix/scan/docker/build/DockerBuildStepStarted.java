/*
 * Immutable event value marking the start of a Docker build step. It carries only the step id, the
 * same kind of key that DockerBuildStepFinished holds.
 */
package com.torronix.scan.docker.build;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.docker.Since;

import java.util.Objects;

@Since(version = "0.9.0")
public class DockerBuildStepStarted implements ScanMarker {

    public final long stepId;

    @JsonCreator
    public DockerBuildStepStarted(@ScanParameterMarker long stepId) {
        this.stepId = stepId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of any subclass is never equal to an instance
        // of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerBuildStepStarted that = (DockerBuildStepStarted) o;
        return stepId == that.stepId;
    }

    @Override
    public int hashCode() {
        // Objects.hash over a single long gives 31 + Long.hashCode(stepId), so stepId 5 hashes to
        // 36.
        return Objects.hash(stepId);
    }

    @Override
    public String toString() {
        return "DockerBuildStepStarted_1_0{" +
            "stepId=" + stepId +
            '}';
    }

}
