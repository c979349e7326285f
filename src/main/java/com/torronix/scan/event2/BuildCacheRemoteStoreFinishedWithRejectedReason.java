/*
 * Store-finished event that adds an optional ArtifactSizeFailureType reason for a rejected store.
 * It builds on the failure-id variant, whose constructor enforces that exactly one of stored and
 * failureId is set. Equality, hashing and text output extend the parent versions.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SchemaVersion(version = "4.1")
@SchemaRange(since = "3.14", until = "3.18")
public class BuildCacheRemoteStoreFinishedWithRejectedReason extends BuildCacheRemoteStoreFinishedWithFailureId {
    @Nullable(description = "when the store was successful")
    public final ArtifactSizeFailureType rejectedReason;

    @JsonCreator
    public BuildCacheRemoteStoreFinishedWithRejectedReason(@ScanParameterMarker long id, @Nullable Boolean stored, @Nullable @ScanParameterMarker Long failureId, @Nullable ArtifactSizeFailureType rejectedReason) {
        // The exclusive check on stored and failureId runs inside this super call, before
        // rejectedReason is assigned. rejectedReason itself is not checked against either field.
        super(id, stored, failureId);
        this.rejectedReason = rejectedReason;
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
        BuildCacheRemoteStoreFinishedWithRejectedReason that = (BuildCacheRemoteStoreFinishedWithRejectedReason) o;
        // rejectedReason is an enum, so identity comparison suffices, and two nulls count as
        // equal.
        return rejectedReason == that.rejectedReason;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), rejectedReason);
    }

    @Override
    public String toString() {
        return "BuildCacheRemoteStoreFinished_1_2{" +
            "failureId=" + failureId +
            ", id=" + id +
            ", stored=" + stored +
            ", failure=" + failure +
            ", rejectedReason=" + rejectedReason +
            '}';
    }
}
