/*
 * Immutable event holding only the id of a finished task action; two instances are equal when
 * their classes are the same and their ids match.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersion(from = "5.6")
@PluginVersion(from = "2.4")
public class TaskActionFinished implements ScanMarker {
    public final long eventId;

    @JsonCreator
    public TaskActionFinished(@ScanParameterMarker long id) {
        eventId = id;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final TaskActionFinished other = (TaskActionFinished) o;
        return eventId == other.eventId;
    }

    @Override
    public int hashCode() {
        // Objects.hash over one boxed long gives 31 plus Long.hashCode, so an id of 2 hashes to
        // 33.
        return Objects.hash(eventId);
    }

    @Override
    public String toString() {
        return "TaskActionFinished_1_0{" +
                "id=" + eventId +
                '}';
    }
}
