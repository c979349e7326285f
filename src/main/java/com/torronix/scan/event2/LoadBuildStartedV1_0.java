/*
 * Event pairing an event id with a required build path. LoadBuildStartedV1_1 extends it and reuses
 * this equals after its own class check, so the id and path comparison here is the first step of
 * the subclass's equality too.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersionRange(since = "2.0", before = "2.9")
@PluginVersionRange(since = "1.13", until = "1.15")
public class LoadBuildStartedV1_0 implements ScanMarker {

    public final long eventId;

    public final String buildPath;

    @JsonCreator
    public LoadBuildStartedV1_0(
        @ScanParameterMarker long id,
        String buildPath
    ) {
        eventId = id;
        // buildPath goes through Preconditions2.checkNotNull and its return is stored; the id is a
        // primitive and needs no check.
        this.buildPath = Preconditions2.checkNotNull(buildPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class matching means a LoadBuildStartedV1_1 with the same id and path is not equal
        // to a V1_0 instance, in either direction.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LoadBuildStartedV1_0 that = (LoadBuildStartedV1_0) o;
        return eventId == that.eventId
            && Objects.equals(buildPath, that.buildPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, buildPath);
    }

    @Override
    public String toString() {
        return "LoadBuildStarted_1_0{" +
            "id=" + eventId +
            ", buildPath='" + buildPath + '\'' +
            '}';
    }

}
