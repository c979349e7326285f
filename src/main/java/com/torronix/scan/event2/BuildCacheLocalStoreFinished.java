/*
 * Reports the outcome of a local build cache store, linked to its start event by id. The outcome
 * is either a Boolean stored flag or a failure id, and the constructor checks which is present.
 * Equality and hashing use all three fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@Since("8.6")
@Versions(from = "3.17")
public class BuildCacheLocalStoreFinished implements ScanMarker {
    public final long id;
    @Nullable2(description = "when the store failed")
    public final Boolean stored;
    @Nullable2(description = "when the store was successful")
    public final Long failureId;

    @JsonCreator
    public BuildCacheLocalStoreFinished(
        @ScanParameterMarker long id,
        @Nullable2 Boolean stored,
        @Nullable2 @ScanParameterMarker Long failureId
    ) {
        this.id = id;
        this.stored = stored;
        this.failureId = failureId;
        // exactly one of failureId and stored is set
        Preconditions2.checkArgument(
            (failureId != null && stored == null) || (failureId == null && stored != null),
            () -> failureId + ", " + stored
        );
    }

    /**
     * Objects.equals lets the null side of each outcome pair match, since one of stored and
     * failureId is always null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        BuildCacheLocalStoreFinished that = (BuildCacheLocalStoreFinished) o;
        return id == that.id &&
            Objects.equals(stored, that.stored) &&
            Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, stored, failureId);
    }

    @Override
    public String toString() {
        return "BuildCacheLocalStoreFinished_1_0{" +
            "failureId=" + failureId +
            ", id=" + id +
            ", stored=" + stored +
            ", failureId=" + failureId +
            '}';
    }
}
