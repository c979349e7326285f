/*
 * Immutable event carrying only the id of a finished script compilation; equality and hashing
 * depend on that id and on the exact class.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersion(from = "4.10")
@PluginVersion(from = "1.16")
public class ScriptCompilationFinished implements ScanMarker {
    public final long eventId;

    @JsonCreator
    public ScriptCompilationFinished(@ScanParameterMarker long id) {
        eventId = id;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The exact class comparison keeps instances of other event classes with the same id from
        // being equal to this one.
        if (o == null || getClass() != o.getClass()) return false;
        final ScriptCompilationFinished other = (ScriptCompilationFinished) o;
        return eventId == other.eventId;
    }

    @Override
    public int hashCode() {
        // For a single long, Objects.hash yields 31 plus Long.hashCode, so an id of 7 hashes to
        // 38.
        return Objects.hash(eventId);
    }

    @Override
    public String toString() {
        return "ScriptCompilationFinished_1_0{" +
                "id=" + eventId +
                '}';
    }
}
