/*
 * Event pairing an event id with a required build path. It has the same shape as
 * LoadBuildStartedV1_0 but is a distinct class, so the exact class check keeps the two from ever
 * comparing equal even with identical values.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersionRange(since = "2.0", before = "2.9")
@PluginVersionRange(since = "1.13")
public class LoadProjectsStartedV1_0 implements ScanMarker {

    public final long eventId;

    public final String buildPath;

    @JsonCreator
    public LoadProjectsStartedV1_0(
        @ScanParameterMarker long id,
        String buildPath
    ) {
        eventId = id;
        // Only buildPath passes through Preconditions2.checkNotNull; its return is what is stored.
        this.buildPath = Preconditions2.checkNotNull(buildPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LoadProjectsStartedV1_0 that = (LoadProjectsStartedV1_0) o;
        return eventId == that.eventId
            && Objects.equals(buildPath, that.buildPath);
    }

    @Override
    public int hashCode() {
        // For id 1 and path "a" this is 31 * (31 + 1) + 97 = 1089, since Long.hashCode(1) is 1 and
        // "a".hashCode() is 97.
        return Objects.hash(eventId, buildPath);
    }

    @Override
    public String toString() {
        return "LoadProjectsStarted_1_0{" +
            "id=" + eventId +
            ", buildPath='" + buildPath + '\'' +
            '}';
    }

}
