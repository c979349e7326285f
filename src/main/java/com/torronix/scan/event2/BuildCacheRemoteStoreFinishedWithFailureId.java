/*
 * Store-finished event that refers to the failure by a numeric id instead of an exception tree. It
 * enforces that a result carries either a stored flag or a failure id. Its equals, hashCode and
 * toString wrap the base-class versions with the extra field.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkArgument;

@SchemaVersion(version = "4.1")
@SchemaRange(since = "1.14", until = "3.13")
public class BuildCacheRemoteStoreFinishedWithFailureId extends BuildCacheRemoteStoreFinished {
    @Nullable(description = "when the store was successful")
    public final Long failureId;

    /**
     * stored true with failureId null passes the check, and failureId 7 with stored null passes.
     * If both are null or both are set, the check fails, and its message would read, for example,
     * "null, null".
     */
    @JsonCreator
    public BuildCacheRemoteStoreFinishedWithFailureId(@ScanParameterMarker long id, @Nullable Boolean stored, @Nullable @ScanParameterMarker Long failureId) {
        // The inherited failure field is always null here, since failureId replaces the tree.
        super(id, stored, null);
        this.failureId = failureId;

        // exactly one of failureId and stored is set
        checkArgument(failureId != null && stored == null || failureId == null && stored != null, () -> failureId + ", " + stored);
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
        BuildCacheRemoteStoreFinishedWithFailureId that = (BuildCacheRemoteStoreFinishedWithFailureId) o;
        return Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        // Objects.hash(super.hashCode(), failureId) equals 31 * (31 + base) + the hash of
        // failureId, with 0 contributed by a null failureId.
        return Objects.hash(super.hashCode(), failureId);
    }

    @Override
    public String toString() {
        return "BuildCacheRemoteStoreFinished_1_1{" +
            "failureId=" + failureId +
            ", id=" + id +
            ", stored=" + stored +
            ", failure=" + failure +
            '}';
    }
}
