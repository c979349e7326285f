/*
 * Describes one resolved file: its path, a size, the kind of source it came from and an optional
 * repository id, with value equality, hashing and a string form. ArtifactCacheResolvedArtifact
 * extends it, calling this constructor and building on its equals and hashCode.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(since = "2.4", until = "2.5")
@PluginVersion(version = "3.3.1")
public class ResolvedArtifact implements ScanMarker {

    public final FilePath file;
    public final long size;
    public final CacheKind source;
    @Nullable2(description = "Might be null if the artifact was installed locally or if the repository ID is not known.")
    public final Long repositoryId;

    /**
     * file and source pass through checkNotNull. size is a primitive stored without a range check,
     * so any long, including a negative one, is kept as given.
     */
    @JsonCreator
    public ResolvedArtifact(FilePath file, long size, CacheKind source, @Nullable2 Long repositoryId) {
        this.file = checkNotNull(file);
        this.size = size;
        this.source = checkNotNull(source);
        this.repositoryId = repositoryId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResolvedArtifact that = (ResolvedArtifact) o;

        // size is compared first, as a cheap primitive test. repositoryId goes through
        // Objects.equals, so null matches only null, and source is compared with ==, by reference.
        return size == that.size
            && Objects.equals(repositoryId, that.repositoryId)
            && Objects.equals(file, that.file)
            && source == that.source;
    }

    @Override
    public int hashCode() {
        return Objects.hash(file, size, source, repositoryId);
    }

    @Override
    public String toString() {
        return "MvnResolvedArtifact_1_0{" +
            "file=" + file +
            ", size=" + size +
            ", source=" + source +
            ", repositoryId=" + repositoryId +
            '}';
    }

}
