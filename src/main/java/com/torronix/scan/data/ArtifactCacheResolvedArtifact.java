/*
 * Extends the resolved-artifact record with one more nullable id, artifactCacheLocationId. The
 * constructor hands file, size, source and repositoryId to the parent and keeps the extra id as
 * given. Equality, hashing and the string form build on the parent's.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.Objects;

@SchemaVersion(since = "2.6")
@PluginVersion(version = "3.3.1")
public class ArtifactCacheResolvedArtifact extends ResolvedArtifact {

    @Nullable2(description = "if the artifact was not served by Develocity Artifact Cache")
    public final Long artifactCacheLocationId;

    @JsonCreator
    public ArtifactCacheResolvedArtifact(FilePath file, long size, CacheKind source, @ScanParameterMarker @Nullable2 Long repositoryId, @ScanParameterMarker @Nullable2 Long artifactCacheLocationId) {
        super(file, size, source, repositoryId);
        this.artifactCacheLocationId = artifactCacheLocationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Both this class and the parent compare getClass(). A plain ResolvedArtifact and this
        // subclass are therefore never equal, even when the inherited fields match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ArtifactCacheResolvedArtifact that = (ArtifactCacheResolvedArtifact) o;

        return Objects.equals(artifactCacheLocationId, that.artifactCacheLocationId);
    }

    @Override
    public int hashCode() {
        // Objects.hash(h, id) works out to 31 * (31 + h) + id.hashCode(), or 31 * (31 + h) when
        // the id is null. For h = 10 and id 5 that is 31 * 41 + 5 = 1276.
        return Objects.hash(super.hashCode(), artifactCacheLocationId);
    }

    @Override
    public String toString() {
        return "MvnResolvedArtifact_1_1{" +
            "file=" + file +
            ", size=" + size +
            ", source=" + source +
            ", repositoryId=" + repositoryId +
            ", artifactCacheLocationId=" + artifactCacheLocationId +
            '}';
    }

}
