/*
 * Event value that carries the long ID of an artifact whose download finished. Its field is final,
 * and Jackson builds it through the annotated constructor. Equality, hashing and the text form all
 * rest on that one ID.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "1.3")
public class SbtArtifactDownloadFinished implements ScanMarker {
    public final long artifactId;

    @JsonCreator
    public SbtArtifactDownloadFinished(@ScanParameterMarker long id) {
        this.artifactId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtArtifactDownloadFinished that = (SbtArtifactDownloadFinished) o;
        // A plain primitive comparison, so two events with the same ID are equal even when they
        // are separate objects.
        return artifactId == that.artifactId;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the long and returns 31 plus Long.hashCode, so ID 5 hashes to 36.
        return Objects.hash(artifactId);
    }

    @Override
    public String toString() {
        return "SbtArtifactDownloadFinished_1_0{" +
            "id=" + artifactId +
            '}';
    }
}
