/*
 * Immutable marker value with a long step id and an optional boxed failure id, built by Jackson
 * through the annotated constructor and compared on both.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * Finish event of a planned transform step: the step id and, when it failed, the failure id.
 */
public class FailureEvent implements ScanMarker {
    public final long id;

    @Nullable2
    public final Long failureId;

    @JsonCreator
    public FailureEvent(@ScanParameterMarker long id, @Nullable2 @ScanParameterMarker Long failureId) {
        this.id = id;
        // failureId may be null and is stored without any check.
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final FailureEvent other = (FailureEvent) o;
        // Objects.equals tells a missing failure id from a zero one: id 5 with null never equals
        // id 5 with 0L.
        return id == other.id && Objects.equals(failureId, other.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, failureId);
    }

    @Override
    public String toString() {
        // The printed label is PlannedTransformStepFinished_1_0.
        return "PlannedTransformStepFinished_1_0{" +
            "id=" + id +
            ", failureId=" + failureId +
            '}';
    }
}
