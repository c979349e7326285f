/*
 * Immutable value pairing a long duration with an ExecutionSource, built by Jackson through the
 * annotated constructor and compared on both fields.
 */
package com.torronix.scan.event.types.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.model.execution.ExecutionSource;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * One participant in collection callbacks: its duration and where it comes from.
 */
public class CollectionCallbackParticipant {

    public final long duration;

    public final ExecutionSource source;

    @JsonCreator
    public CollectionCallbackParticipant(long duration, ExecutionSource source) {
        this.duration = duration;
        // The source goes through checkNotNull and the field keeps that call's return value;
        // duration is stored as given, with no range check.
        this.source = checkNotNull(source);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CollectionCallbackParticipant that = (CollectionCallbackParticipant) o;
        // Two participants are equal only when the durations match and both refer to the same
        // source; the getClass() test keeps subclasses from matching.
        return duration == that.duration && source == that.source;
    }

    @Override
    public int hashCode() {
        return Objects.hash(duration, source);
    }

    @Override
    public String toString() {
        return "CollectionCallbackParticipant{" +
            "duration=" + duration +
            ", source=" + source +
            '}';
    }
}
