/*
 * Adds a maximum artifact size to the rejected-reason store event, passing everything else up the
 * constructor chain so that the stored/failureId check still runs. No rule ties the new field to
 * rejectedReason, so any combination of the two is accepted.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SchemaVersion(version = "4.1")
@SchemaRange(since = "3.19", until = "4.0")
public class BuildCacheRemoteStoreFinishedWithMaximumArtifactSize extends BuildCacheRemoteStoreFinishedWithRejectedReason {
    @Nullable(description = "when there is no rejection reason or it is not because of the maximum artifact size")
    public final Long maximumArtifactSize;

    @JsonCreator
    public BuildCacheRemoteStoreFinishedWithMaximumArtifactSize(@ScanParameterMarker long id, @Nullable Boolean stored, @Nullable @ScanParameterMarker Long failureId, @Nullable ArtifactSizeFailureType rejectedReason, @Nullable Long maximumArtifactSize) {
        super(id, stored, failureId, rejectedReason);
        this.maximumArtifactSize = maximumArtifactSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // super.equals checks the class, then compares rejectedReason, failureId and the base
        // fields in turn. Only the new field is left to compare here.
        if (!super.equals(o)) {
            return false;
        }
        BuildCacheRemoteStoreFinishedWithMaximumArtifactSize that = (BuildCacheRemoteStoreFinishedWithMaximumArtifactSize) o;
        return Objects.equals(maximumArtifactSize, that.maximumArtifactSize);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), maximumArtifactSize);
    }

    @Override
    public String toString() {
        // toString lists fields from the most derived to the base, ending with the inherited
        // failure, which is always null in this chain.
        return "BuildCacheRemoteStoreFinished_1_3{" +
            "maximumArtifactSize=" + maximumArtifactSize +
            ", rejectedReason=" + rejectedReason +
            ", failureId=" + failureId +
            ", id=" + id +
            ", stored=" + stored +
            ", failure=" + failure +
            '}';
    }
}
