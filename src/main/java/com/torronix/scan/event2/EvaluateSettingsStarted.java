/*
 * Event marking the start of a settings evaluation, holding its long id and a required build path;
 * equality needs both to match.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.requireNonNull;

@VersionInfo(since = "2.0", aliases = "2.9")
@SchemaVersion(added = "1.13", changed = "3.18")
public class EvaluateSettingsStarted implements ScanMarker {

    public final long id;
    public final String buildPath;

    @JsonCreator
    public EvaluateSettingsStarted(@ScanParameterMarker long id, String buildPath) {
        this.id = id;
        // The build path is passed through requireNonNull, while the id is a primitive and cannot
        // be null.
        this.buildPath = requireNonNull(buildPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EvaluateSettingsStarted other = (EvaluateSettingsStarted) o;
        return id == other.id && Objects.equals(buildPath, other.buildPath);
    }

    @Override
    public int hashCode() {
        // Mixes the id and path with Objects.hash; the subclass builds on this value by hashing it
        // again together with its own field.
        return Objects.hash(id, buildPath);
    }

    @Override
    public String toString() {
        return "EvaluateSettingsStarted_1_0{" +
            "id=" + id +
            ", buildPath='" + buildPath + '\'' +
            '}';
    }
}
