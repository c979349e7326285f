/*
 * A scan event recording how a remote build cache store ended. The constructor assigns all six
 * fields, then checks through Preconditions2.checkArgument that exactly one of the store outcome
 * and a failure id is present. Optional details carry a rejection reason, a maximum artifact size
 * and the remote cache location. equals and hashCode cover every field, so two events match only
 * when all six values match.
 */
package com.torronix.scan.sbt.buildcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Objects;

/**
 * Marks a finished remote cache store.
 */
@JavaVersionSince("1.6.0")
@ApiVersion(since = "1.3")
public class BuildCacheRemoteStoreFinished implements ScanMarker {

    public final long id;
    @Nullable("when the store failed")
    public final Boolean stored;
    @Nullable("when the store was successful")
    public final Long failureId;
    @Nullable("When the store was successful")
    public final ArtifactSizeReason rejectedReason;
    @Nullable("when there is no rejection reason or it is not because of the maximum artifact size")
    public final Long maximumArtifactSize;
    @Nullable("when the remote cache server location is unknown")
    public final String remoteCacheLocation;

    @JsonCreator
    public BuildCacheRemoteStoreFinished(
        @ScanParameterMarker long id,
        @Nullable Boolean stored,
        @Nullable @ScanParameterMarker Long failureId,
        @Nullable ArtifactSizeReason rejectedReason,
        @Nullable Long maximumArtifactSize,
        @Nullable String remoteCacheLocation) {
        this.id = id;
        this.stored = stored;
        this.failureId = failureId;
        this.rejectedReason = rejectedReason;
        this.maximumArtifactSize = maximumArtifactSize;
        this.remoteCacheLocation = remoteCacheLocation;
        // exactly one of failureId and stored is set
        Preconditions2.checkArgument((failureId != null && stored == null) || (failureId == null && stored != null), () -> failureId + ", " + stored);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        BuildCacheRemoteStoreFinished that = (BuildCacheRemoteStoreFinished) o;
        return id == that.id &&
            Objects.equals(stored, that.stored) &&
            Objects.equals(failureId, that.failureId) &&
            rejectedReason == that.rejectedReason &&
            Objects.equals(maximumArtifactSize, that.maximumArtifactSize) &&
            Objects.equals(remoteCacheLocation, that.remoteCacheLocation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, stored, failureId, rejectedReason, maximumArtifactSize, remoteCacheLocation);
    }

    @Override
    public String toString() {
        return "SbtBuildCacheRemoteStoreFinished_1_0{" +
            "id=" + id +
            ", stored=" + stored +
            ", failureId=" + failureId +
            ", rejectedReason=" + rejectedReason +
            ", maximumArtifactSize=" + maximumArtifactSize +
            ", remoteCacheLocation='" + remoteCacheLocation + '\'' +
            '}';
    }
}
