/*
 * Adds an optional artifact cache location id to the _1_0 artifact event, and the new field takes
 * part in equality, hashing and the text form alongside the four inherited fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.fileroot.FileInfo;

import java.util.Objects;

@ToolVersions(since = "5.6")
@PluginVersions(since = "4.6")
public class ResolvedArtifact_1_1 extends ResolvedArtifact_1_0 {

    @Nullable(
            comment = "if the artifact was not served by Develocity Artifact Cache"
    )
    public final Long artifactCacheLocationId;

    @JsonCreator
    public ResolvedArtifact_1_1(FileInfo file, long size, ArtifactSource source, @Nullable @ScanParameterMarker Long repositoryId, @Nullable @ScanParameterMarker Long artifactCacheLocationId) {
        // The parent constructor applies its checks to file and source before the new nullable id
        // is stored as given.
        super(file, size, source, repositoryId);
        this.artifactCacheLocationId = artifactCacheLocationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals already checks the runtime class, so the cast below cannot fail once it
        // returns true.
        if (!super.equals(o)) return false;
        ResolvedArtifact_1_1 that = (ResolvedArtifact_1_1) o;
        return Objects.equals(artifactCacheLocationId, that.artifactCacheLocationId);
    }

    @Override
    public int hashCode() {
        // Objects.hash treats a null location id as 0, which matches Objects.equals treating two
        // nulls as equal.
        return Objects.hash(super.hashCode(), artifactCacheLocationId);
    }

    @Override
    public String toString() {
        return "ResolvedArtifact_1_1{" +
                "file=" + file +
                ", size=" + size +
                ", source=" + source +
                ", repositoryId=" + repositoryId +
                ", artifactCacheLocationId=" + artifactCacheLocationId +
                '}';
    }

}
