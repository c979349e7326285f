/*
 * Event carrying only an event id; equality, hashing and the string form all depend on that single
 * long.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersionRange(since = "2.0", before = "2.9")
@PluginVersionRange(since = "1.13")
public class LoadProjectsFinishedV1_0 implements ScanMarker {

    public final long eventId;

    @JsonCreator
    public LoadProjectsFinishedV1_0(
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
        LoadProjectsFinishedV1_0 that = (LoadProjectsFinishedV1_0) o;
        // Equal exactly when the runtime classes and the ids match; there is no other state.
        return eventId == that.eventId;
    }

    @Override
    public int hashCode() {
        // With one element Objects.hash returns 31 + Long.hashCode(eventId), so an id of 2 yields
        // 33.
        return Objects.hash(eventId);
    }

    @Override
    public String toString() {
        return "LoadProjectsFinished_1_0{" +
            "id=" + eventId +
            '}';
    }

}
