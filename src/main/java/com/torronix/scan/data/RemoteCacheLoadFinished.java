/*
 * Event that records the outcome of a remote cache load: a primitive id with a nullable hit flag,
 * archive size and failure id. RemoteCacheLoadFinishedV11 extends it with a location. Because
 * equals checks getClass, an instance of this class never equals an instance of that subclass.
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
        until = "2.0"
)
public class RemoteCacheLoadFinished implements ScanMarker {
    public final long id;

    @Nullable(when = "when the load failed")
    public final Boolean hit;

    @Nullable(when = "when the load was a miss or failed")
    public final Long archiveSize;

    @Nullable(when = "when the load was successful")
    public final Long failureId;

    @JsonCreator
    public RemoteCacheLoadFinished(@ScanParameterMarker long id, @Nullable Boolean hit, @Nullable Long archiveSize, @Nullable @ScanParameterMarker Long failureId) {
        this.id = id;
        this.hit = hit;
        this.archiveSize = archiveSize;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            RemoteCacheLoadFinished that = (RemoteCacheLoadFinished)o;
            // The boxed values are compared with Objects.equals, so Longs with the same value
            // still match even if they are different boxed objects.
            return this.id == that.id && Objects.equals(this.hit, that.hit) && Objects.equals(this.archiveSize, that.archiveSize) && Objects.equals(this.failureId, that.failureId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same fields, in the same order, as equals; a null Boolean or Long adds 0 at its
        // position.
        return Objects.hash(new Object[]{this.id, this.hit, this.archiveSize, this.failureId});
    }

    @Override
    public String toString() {
        return "MvnBuildCacheRemoteLoadFinished_1_0{id=" + this.id + ", hit=" + this.hit + ", archiveSize=" + this.archiveSize + ", failureId=" + this.failureId + '}';
    }
}
