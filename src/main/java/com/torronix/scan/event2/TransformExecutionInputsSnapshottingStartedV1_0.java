/*
 * Marks the start of input snapshotting for a transform execution, identified only by its event
 * id. It holds no snapshot data; the result and any failure appear on the separate finished type.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@MinimumVersion(value = "8.3")
@VersionRange(since = "3.16")
public class TransformExecutionInputsSnapshottingStartedV1_0 implements ScanMarker {
    public final long eventId;

    @JsonCreator
    public TransformExecutionInputsSnapshottingStartedV1_0(@ScanParameterMarker long id) {
        this.eventId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransformExecutionInputsSnapshottingStartedV1_0 that = (TransformExecutionInputsSnapshottingStartedV1_0) o;
        return eventId == that.eventId;
    }

    @Override
    public int hashCode() {
        // Hash and equality depend on eventId alone, so for id 0 the hash is 31 * 1 + 0 = 31.
        return Objects.hash(eventId);
    }

    @Override
    public String toString() {
        return "TransformExecutionInputsSnapshottingStarted_1_0{id=" + eventId + '}';
    }
}
