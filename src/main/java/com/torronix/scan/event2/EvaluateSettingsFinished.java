/*
 * Event marking the end of a settings evaluation, identified only by a long id; two events are
 * equal exactly when their ids match.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@VersionInfo(since = "2.0", aliases = "2.9")
@SchemaVersion(added = "1.13")
public class EvaluateSettingsFinished implements ScanMarker {

    public final long id;

    @JsonCreator
    public EvaluateSettingsFinished(@ScanParameterMarker long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EvaluateSettingsFinished other = (EvaluateSettingsFinished) o;
        // Compared as primitives, so no null case arises.
        return id == other.id;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the id and yields 31 + Long.hashCode(id), so id 5 hashes to 36.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "EvaluateSettingsFinished_1_0{" +
                "id=" + id +
                '}';
    }
}
