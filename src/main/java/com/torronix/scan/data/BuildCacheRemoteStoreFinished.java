/*
 * Records how a remote build cache store ended, adding the remote cache location to the state held
 * by BuildCacheStoreResult. The constructor passes the five shared values to the superclass and
 * keeps only the location here. equals, hashCode and toString combine the inherited fields with
 * the location, so two events that match in every other field but name different locations are
 * unequal.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * Tracks the completion of a remote cache store.
 *
 * @see BuildCacheRemoteStoreStarted
 * @see BuildCacheStoreResult
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "2.1")
public class BuildCacheRemoteStoreFinished extends BuildCacheStoreResult {

    /**
     * The location of the remote cache server that was used.
     */
    @Nullable2("when the remote cache server location is unknown")
    public final String remoteCacheLocation;

    /**
     * Jackson builds instances through this constructor. Every argument except id may be null, and
     * remoteCacheLocation is stored as given with no check.
     */
    @JsonCreator
    public BuildCacheRemoteStoreFinished(
        @ScanParameterMarker long id,
        @Nullable2 Boolean stored,
        @Nullable2 @ScanParameterMarker Long failureId,
        @Nullable2 CacheStoreRejectionReason rejectedReason,
        @Nullable2 Long maximumArtifactSize,
        @Nullable2 String remoteCacheLocation
    ) {
        super(id, stored, failureId, rejectedReason, maximumArtifactSize);
        this.remoteCacheLocation = remoteCacheLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The superclass comparison runs before the location is compared. Objects.equals then
        // treats two null locations as equal.
        if (!super.equals(o)) return false;

        BuildCacheRemoteStoreFinished other = (BuildCacheRemoteStoreFinished) o;

        return Objects.equals(remoteCacheLocation, other.remoteCacheLocation);
    }

    @Override
    public int hashCode() {
        // Folding in super.hashCode() keeps hashing consistent with equals, which also defers to
        // the superclass.
        return Objects.hash(super.hashCode(), remoteCacheLocation);
    }

    @Override
    public String toString() {
        return "MvnBuildCacheRemoteStoreFinished_1_3{" +
            "remoteCacheLocation=" + remoteCacheLocation +
            ", maximumArtifactSize=" + maximumArtifactSize +
            ", rejectedReason=" + rejectedReason +
            ", id=" + id +
            ", stored=" + stored +
            ", failureId=" + failureId +
            '}';
    }
}
