/*
 * Result of a build cache store for versions 1.23 up to 2.0, which extends TimedFlagEvent with a
 * maximum artifact size. The constructor hands id, stored, failureId and rejectedReason to
 * TimedFlagEvent and keeps only the size in this class. Equality and hashing also defer to
 * TimedFlagEvent first.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "1.23", until = "2.0")
public class BuildCacheStoreResult extends TimedFlagEvent {

    // when there is no rejection reason or it is not because of the maximum artifact size
    @Nullable2("when there is no rejection reason or it is not because of the maximum artifact size")
    public final Long maximumArtifactSize;

    /**
     * id is a primitive long, so it cannot be null; the other four parameters may be null.
     */
    @JsonCreator
    public BuildCacheStoreResult(@ScanParameterMarker long id,
                                 @Nullable2 Boolean stored,
                                 @Nullable2 @ScanParameterMarker Long failureId,
                                 @Nullable2 CacheStoreRejectionReason rejectedReason,
                                 @Nullable2 Long maximumArtifactSize) {
        super(id, stored, failureId, rejectedReason);
        // Boxed Long, so null stays distinct from a size of zero.
        this.maximumArtifactSize = maximumArtifactSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // TimedFlagEvent's equals compares the inherited fields before the size is checked here.
        if (!super.equals(o)) return false;
        BuildCacheStoreResult that = (BuildCacheStoreResult) o;
        return Objects.equals(maximumArtifactSize, that.maximumArtifactSize);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), maximumArtifactSize);
    }

    @Override
    public String toString() {
        // Prints the size first, then the inherited fields, which are read directly from
        // TimedFlagEvent.
        return "MvnBuildCacheRemoteStoreFinished_1_2{" +
            "maximumArtifactSize=" + maximumArtifactSize +
            ", rejectedReason=" + rejectedReason +
            ", id=" + id +
            ", stored=" + stored +
            ", failureId=" + failureId +
            '}';
    }
}
