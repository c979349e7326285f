/*
 * Deepest subclass in the store-finished chain, adding an optional remote cache location string to
 * the maximum-artifact-size variant. Construction runs every parent constructor in turn, so the
 * exclusive stored/failureId check applies here too. equals and hashCode each add one more field
 * on top of the parent results.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SchemaVersion(version = "5.0")
@SchemaRange(since = "4.1")
public class BuildCacheRemoteStoreFinishedWithRemoteCacheLocation extends BuildCacheRemoteStoreFinishedWithMaximumArtifactSize {
    @Nullable(description = "when the remote cache server location is unknown")
    public final String remoteCacheLocation;

    @JsonCreator
    public BuildCacheRemoteStoreFinishedWithRemoteCacheLocation(@ScanParameterMarker long id, @Nullable Boolean stored, @Nullable @ScanParameterMarker Long failureId, @Nullable ArtifactSizeFailureType rejectedReason, @Nullable Long maximumArtifactSize, @Nullable String remoteCacheLocation) {
        super(id, stored, failureId, rejectedReason, maximumArtifactSize);
        // The field is assigned after super returns, so a failing parent check throws before this
        // field is set.
        this.remoteCacheLocation = remoteCacheLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BuildCacheRemoteStoreFinishedWithRemoteCacheLocation that = (BuildCacheRemoteStoreFinishedWithRemoteCacheLocation) o;
        return Objects.equals(remoteCacheLocation, that.remoteCacheLocation);
    }

    @Override
    public int hashCode() {
        // The hash nests once per level: each class wraps its parent's value as 31 * (31 + parent)
        // + its own field's hash, and a null location adds 0.
        return Objects.hash(super.hashCode(), remoteCacheLocation);
    }

    @Override
    public String toString() {
        return "BuildCacheRemoteStoreFinished_1_4{" + "remoteCacheLocation=" + remoteCacheLocation + ", maximumArtifactSize=" + maximumArtifactSize + ", rejectedReason=" + rejectedReason + ", failureId=" + failureId + ", id=" + id + ", stored=" + stored + ", failure=" + failure + '}';
    }
}
