package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * This class uniquely identifies a build within a root project's timeline.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9", until = "0.10")
public class SbtBuildId implements ScanMarker {
    /**
     * The ID of the build.
     */
    public final long id;

    /**
     * An opaque URI of the root project of the timeline.
     */
    public final String uri;

    /**
     * id is stored unchecked. uri must be non-null and is opaque: it is compared only as an exact
     * string.
     */
    @JsonCreator
    public SbtBuildId(long id, String uri) {
        this.id = id;
        this.uri = Preconditions2.checkNotNull(uri);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtBuildId that = (SbtBuildId) o;
        // Both ID and URI must match, because the ID identifies a build only within one root
        // project's timeline.
        return id == that.id &&
            Objects.equals(uri, that.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, uri);
    }

    @Override
    public String toString() {
        return "SbtBuildId_1_0{" +
            "id=" + id +
            ", uri='" + uri + '\'' +
            '}';
    }
}
