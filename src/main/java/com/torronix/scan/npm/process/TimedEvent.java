/*
 * Immutable record of an npm process event holding an id and the script it ran, with no argument
 * list. Construction requires a script, and equals and hashCode compare both fields by value.
 */
package com.torronix.scan.npm.process;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.npm.SchemaVersion2;
import com.torronix.scan.npm.ScanVersion;
import com.torronix.scan.npm.fileref.FileRef;

import java.util.Objects;

/**
 * Represents npm process event
 */
@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "4.0.0")
public class TimedEvent implements ScanMarker {

    public final long id;

    public final FileRef script;

    @JsonCreator
    public TimedEvent(@ScanParameterMarker long id, FileRef script) {
        this.id = id;
        this.script = Preconditions2.checkNotNull(script);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimedEvent that = (TimedEvent) o;
        // Only id and script decide equality, so two events for the same id and script are
        // interchangeable.
        return id == that.id && Objects.equals(script, that.script);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes id to Long, so events that are equal always give equal hashes, as the
        // equals contract requires.
        return Objects.hash(id, script);
    }

    @Override
    public String toString() {
        return "NpmProcessStarted_2_0{" +
            "id=" + id +
            ", script=" + script +
            '}';
    }
}
