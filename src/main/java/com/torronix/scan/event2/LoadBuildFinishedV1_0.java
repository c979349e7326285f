/*
 * Minimal event carrying only an event id, with equality, hashing and the string form all derived
 * from that one long value.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersionRange(since = "2.0", before = "2.9")
@PluginVersionRange(since = "1.13")
public class LoadBuildFinishedV1_0 implements ScanMarker {

    public final long eventId;

    @JsonCreator
    public LoadBuildFinishedV1_0(
        @ScanParameterMarker long id
    ) {
        eventId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LoadBuildFinishedV1_0 that = (LoadBuildFinishedV1_0) o;
        // Two instances of this exact class with the same id are equal; there is no other state.
        return eventId == that.eventId;
    }

    @Override
    public int hashCode() {
        // Objects.hash over one value gives 31 + Long.hashCode(eventId); for an id of 5 that is
        // 36.
        return Objects.hash(eventId);
    }

    @Override
    public String toString() {
        return "LoadBuildFinished_1_0{" +
            "id=" + eventId +
            '}';
    }

}
