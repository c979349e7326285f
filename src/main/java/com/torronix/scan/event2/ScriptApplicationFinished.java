/*
 * Immutable event holding only the numeric id of a finished script application; instances of this
 * exact class with the same id are equal and hash alike.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersion(from = "4.0")
@PluginVersion(from = "1.9")
public class ScriptApplicationFinished implements ScanMarker {
    public final long eventId;

    @JsonCreator
    public ScriptApplicationFinished(@ScanParameterMarker long id) {
        eventId = id;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The getClass comparison, rather than instanceof, means an instance of another class is
        // never equal to this one, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        final ScriptApplicationFinished other = (ScriptApplicationFinished) o;
        return eventId == other.eventId;
    }

    @Override
    public int hashCode() {
        // For one boxed long, Objects.hash gives 31 plus Long.hashCode, so an id of 5 hashes to
        // 36.
        return Objects.hash(eventId);
    }

    @Override
    public String toString() {
        return "ScriptApplicationFinished_1_0{" +
                "id=" + eventId +
                '}';
    }
}
