/*
 * Event that records the outcome of a local cache load. It holds a primitive id plus a nullable
 * hit flag, archive size and failure id, and the annotations state when each of those is null.
 * Jackson builds it through the annotated constructor, and equals, hashCode and toString all read
 * the same four fields.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@ApiVersion(version = "3.3.1")
@SchemaVersion(
        since = "1.1"
)
public class LocalCacheLoadFinished implements ScanMarker {
    public final long id;

    @Nullable(when = "when the load failed")
    public final Boolean hit;

    @Nullable(when = "when the load was a miss or failed")
    public final Long archiveSize;

    @Nullable(when = "when the load was successful")
    public final Long failureId;

    @JsonCreator
    public LocalCacheLoadFinished(@ScanParameterMarker long id, @Nullable Boolean hit, @Nullable Long archiveSize, @Nullable @ScanParameterMarker Long failureId) {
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
            LocalCacheLoadFinished that = (LocalCacheLoadFinished)o;
            // Objects.equals compares the boxed Boolean and Long values by value. A miss (hit
            // false, size null) therefore equals another miss with the same id and failure id.
            return this.id == that.id && Objects.equals(this.hit, that.hit) && Objects.equals(this.archiveSize, that.archiveSize) && Objects.equals(this.failureId, that.failureId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // When all three boxed fields are null, only id adds to the result. For id 7 the hash is
        // 1132058.
        return Objects.hash(new Object[]{this.id, this.hit, this.archiveSize, this.failureId});
    }

    @Override
    public String toString() {
        return "MvnBuildCacheLocalLoadFinished_1_0{id=" + this.id + ", hit=" + this.hit + ", archiveSize=" + this.archiveSize + ", failureId=" + this.failureId + '}';
    }
}
