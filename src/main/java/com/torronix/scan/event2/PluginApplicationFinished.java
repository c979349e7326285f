/*
 * Carries only the numeric id of a finished plugin application, and derives equality, hashing and
 * text from that one long.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@EventSchema(since = "4.0")
@VersionRange(since = "1.9")
public class PluginApplicationFinished implements ScanMarker {

    public final long id;

    @JsonCreator
    public PluginApplicationFinished(
        @ScanParameterMarker long id // not nullable
    ) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final PluginApplicationFinished other = (PluginApplicationFinished) o;
        return id == other.id;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the long and returns 31 plus Long.hashCode, so an id of 7 hashes to
        // 38.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "PluginApplicationFinished_1_0{" +
            "id=" + id +
            '}';
    }
}
