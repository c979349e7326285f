/*
 * Records the end of one project: its numeric id, an outcome passed through checkNotNull and an
 * optional failure id. Equality, hashing and a string form cover these three fields.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.outcome2.ResultStatus;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(since = "1.0")
@PluginVersion(version = "3.3.1")
public class ProjectFinished implements ScanMarker {

    public final long projectId;
    public final ResultStatus outcome;
    /**
     * May be null; the constructor stores it unchecked, unlike outcome.
     */
    @Nullable2
    public final Long failureId;

    @JsonCreator
    public ProjectFinished(@ScanParameterMarker long projectId, ResultStatus outcome, @ScanParameterMarker @Nullable2 Long failureId) {
        this.projectId = projectId;
        this.outcome = checkNotNull(outcome);
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProjectFinished that = (ProjectFinished) o;

        // outcome is compared with ==, by reference. failureId is compared by value through
        // Objects.equals, so two separately boxed Longs holding 7 are equal.
        return projectId == that.projectId
            && outcome == that.outcome
            && Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectId, outcome, failureId);
    }

    @Override
    public String toString() {
        return "MvnProjectFinished_1_0{" +
            "id=" + projectId +
            ", outcome=" + outcome +
            ", failureId=" + failureId +
            '}';
    }

}
