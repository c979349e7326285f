/*
 * Marks the start of a transform execution by event id only, with equals and hashCode reduced to
 * that id.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@MinimumVersion(value = "8.3")
@VersionRange(since = "3.16")
public class TransformExecutionStartedV1_0 implements ScanMarker {
    public final long eventId;

    @JsonCreator
    public TransformExecutionStartedV1_0(@ScanParameterMarker long id) {
        this.eventId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransformExecutionStartedV1_0 that = (TransformExecutionStartedV1_0) o;
        // Only the exact class and eventId matter, so two started events with equal ids are equal
        // even when created separately.
        return eventId == that.eventId;
    }

    @Override
    public int hashCode() {
        // For id 1, Objects.hash gives 31 * 1 + 1 = 32.
        return Objects.hash(eventId);
    }

    @Override
    public String toString() {
        return "TransformExecutionStarted_1_0{id=" + eventId + '}';
    }
}
