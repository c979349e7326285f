/*
 * Event that records how packing a cache entry ended. It holds a primitive id and, per its
 * annotations, either an archive size and entry count or a failure id. Jackson builds it through
 * the annotated constructor, and equals, hashCode and toString all use every field.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@ApiVersion(version = "3.3.1")
@SchemaVersion(
        since = "1.0"
)
public class CacheEntryPackFinished implements ScanMarker {
    /**
     * Because id is a primitive long it always has a value, unlike the three boxed fields, and
     * equals compares it with ==.
     */
    public final long id;

    @Nullable(when = "when the pack failed")
    public final Long archiveSize;

    @Nullable(when = "when the pack failed")
    public final Long archiveEntryCount;

    @Nullable(when = "when the pack was successful")
    public final Long failureId;

    @JsonCreator
    public CacheEntryPackFinished(@ScanParameterMarker long id, @Nullable Long archiveSize, @Nullable Long archiveEntryCount, @Nullable @ScanParameterMarker Long failureId) {
        this.id = id;
        this.archiveSize = archiveSize;
        this.archiveEntryCount = archiveEntryCount;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CacheEntryPackFinished that = (CacheEntryPackFinished)o;
            // The boxed Long fields use Objects.equals rather than ==. Applied to a Long, ==
            // compares references, so two equal sizes outside the small-value cache, such as 1000,
            // could otherwise compare unequal.
            return this.id == that.id && Objects.equals(this.archiveSize, that.archiveSize) && Objects.equals(this.archiveEntryCount, that.archiveEntryCount) && Objects.equals(this.failureId, that.failureId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // id is autoboxed to a Long for Objects.hash, and a null archive size, entry count or
        // failure id adds 0 at its position.
        return Objects.hash(new Object[]{this.id, this.archiveSize, this.archiveEntryCount, this.failureId});
    }

    @Override
    public String toString() {
        return "MvnBuildCachePackFinished_1_0{id=" + this.id + ", archiveSize=" + this.archiveSize + ", archiveEntryCount=" + this.archiveEntryCount + ", failureId=" + this.failureId + '}';
    }
}
