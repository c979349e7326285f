/*
 * Extends FailureEvent with an optional LegacyTaskOutcome. The constructor hands id and failureId
 * to the parent constructor and then stores outcome. equals and hashCode defer to the parent
 * before adding outcome, and toString reads the inherited id and failureId fields directly.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.outcome.LegacyTaskOutcome;

import java.util.Objects;

@EventSchema(since = "8.1")
@VersionRange(since = "3.14")
public class TransformStepFinished extends FailureEvent {

    @Nullable2
    public final LegacyTaskOutcome outcome;

    @JsonCreator
    public TransformStepFinished(
        @ScanParameterMarker long id,
        @Nullable2 @ScanParameterMarker Long failureId,
        @Nullable2 LegacyTaskOutcome outcome
    ) {
        super(id, failureId);
        this.outcome = outcome;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final TransformStepFinished other = (TransformStepFinished) o;
        // Two null outcomes count as equal through Objects.equals; the class check above keeps
        // subclasses apart.
        return Objects.equals(outcome, other.outcome);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), outcome);
    }

    @Override
    public String toString() {
        // The label is the fixed text PlannedTransformStepFinished_1_1 rather than the class name,
        // so searches in logs need that string.
        return "PlannedTransformStepFinished_1_1{" +
            "id=" + id +
            ", failureId=" + failureId +
            ", outcome=" + outcome +
            '}';
    }
}
