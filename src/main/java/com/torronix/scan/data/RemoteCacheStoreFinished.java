/*
 * Event that records how a remote cache store ended, holding a primitive id, a nullable stored
 * flag and a nullable failure id. This class accepts any combination of those values.
 * TimedFlagEvent extends it, adding a rejection reason and a constructor check on stored and
 * failureId.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@ApiVersion(version = "3.3.1")
@SchemaVersion(
        since = "1.0",
        until = "1.17"
)
public class RemoteCacheStoreFinished implements ScanMarker {
    public final long id;

    @Nullable(when = "when the store failed")
    public final Boolean stored;

    @Nullable(when = "when the store was successful")
    public final Long failureId;

    @JsonCreator
    public RemoteCacheStoreFinished(@ScanParameterMarker long id, @Nullable Boolean stored, @Nullable @ScanParameterMarker Long failureId) {
        this.id = id;
        this.stored = stored;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            RemoteCacheStoreFinished that = (RemoteCacheStoreFinished)o;
            // The boxed fields are compared with Objects.equals, so Boolean and Long values match
            // by value, not by reference.
            return this.id == that.id && Objects.equals(this.stored, that.stored) && Objects.equals(this.failureId, that.failureId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // id is boxed to Long, whose hash XORs the high and low 32 bits. As a result, id 1 and id
        // 4294967296 contribute the same value.
        return Objects.hash(new Object[]{this.id, this.stored, this.failureId});
    }

    @Override
    public String toString() {
        return "MvnBuildCacheRemoteStoreFinished_1_0{id=" + this.id + ", stored=" + this.stored + ", failureId=" + this.failureId + '}';
    }
}
