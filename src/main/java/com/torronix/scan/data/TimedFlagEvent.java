/*
 * Remote cache store outcome that adds a nullable rejection reason. Unlike its parent, its
 * constructor rejects some combinations of stored and failureId. equals and hashCode extend the
 * parent's versions with the reason, and toString lists all four values.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@ApiVersion(version = "3.3.1")
@SchemaVersion(
        since = "1.18",
        until = "1.22"
)
public class TimedFlagEvent extends RemoteCacheStoreFinished {

    @Nullable(when = "when the store was successful")
    public final CacheStoreRejectionReason rejectedReason;

    @JsonCreator
    public TimedFlagEvent(@ScanParameterMarker long id, @Nullable Boolean stored, @Nullable @ScanParameterMarker Long failureId, @Nullable CacheStoreRejectionReason rejectedReason) {
        super(id, stored, failureId);
        // rejectedReason plays no part in the check below. Because && binds tighter than ||,
        // stored true with failureId null passes. Both null, or both set, fail, and the message
        // lambda renders the two values, for example "null, null".
        this.rejectedReason = rejectedReason;
        // exactly one of failureId and stored must be set
        Preconditions2.checkArgument(
            failureId != null && stored == null || failureId == null && stored != null,
            () -> failureId + ", " + stored
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                TimedFlagEvent that = (TimedFlagEvent)o;
                // CacheStoreRejectionReason is an enum, so == compares its constants directly, and
                // null matches null.
                return this.rejectedReason == that.rejectedReason;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Computes 961 + 31 * super.hashCode() + the reason's hash, where a null reason adds 0.
        return Objects.hash(new Object[]{super.hashCode(), this.rejectedReason});
    }

    @Override
    public String toString() {
        return "MvnBuildCacheRemoteStoreFinished_1_1{id=" + this.id + ", stored=" + this.stored + ", failureId=" + this.failureId + ", rejectedReason=" + this.rejectedReason + '}';
    }
}
