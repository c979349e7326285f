/*
 * Event value that records a file, its size, an ArtifactSource and an optional repository id. file
 * and source pass through Preconditions2.checkNotNull, size is a primitive, and repositoryId is
 * stored as given, with no check against source. ResolvedArtifact_1_1 extends it and reuses its
 * equals and hashCode through super calls.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.fileroot.FileInfo;

import java.util.Objects;

@ToolVersions(since = "5.6")
@PluginVersions(since = "4.4", until = "4.5")
public class ResolvedArtifact_1_0 implements ScanMarker {

    public final FileInfo file;
    public final long size;
    public final ArtifactSource source;

    /**
     * The repository id where the artifact was resolved from, or null if the artifact was resolved from a local cache.
     */
    @Nullable(
            comment = "if the artifact was resolved from a local cache"
    )
    public final Long repositoryId;

    @JsonCreator
    public ResolvedArtifact_1_0(FileInfo file, long size, ArtifactSource source, @Nullable Long repositoryId) {
        this.file = Preconditions2.checkNotNull(file);
        this.size = size;
        this.source = Preconditions2.checkNotNull(source);
        this.repositoryId = repositoryId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResolvedArtifact_1_0 that = (ResolvedArtifact_1_0) o;
        // source can use == because each enum constant is a single instance; repositoryId needs
        // Objects.equals because two boxed Longs of 1000 can be distinct objects, and == would
        // report them unequal.
        return size == that.size &&
                Objects.equals(repositoryId, that.repositoryId) &&
                Objects.equals(file, that.file) &&
                source == that.source;
    }

    @Override
    public int hashCode() {
        // Objects.hash uses the enum's identity-based hashCode, so the value can differ between
        // JVM runs for the same data.
        return Objects.hash(file, size, source, repositoryId);
    }

    @Override
    public String toString() {
        return "ResolvedArtifact_1_0{" +
                "file=" + file +
                ", size=" + size +
                ", source=" + source +
                ", repositoryId=" + repositoryId +
                '}';
    }

}
