/*
 * Reports the end of a local build cache load, linked to its start event by id. The constructor
 * accepts only three outcomes and throws on any other mix: a failure id alone, a miss with no
 * size, or a hit with its archive size. Equality and hashing cover all four fields.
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
public class BuildCacheLocalLoadFinished implements ScanMarker {

    public final long id;
    @Nullable2(description = "when the load failed")
    public final Boolean hit;
    @Nullable2(description = "when the load was a miss or failed")
    public final Long archiveSize;
    @Nullable2(description = "when the load was successful")
    public final Long failureId;

    /**
     * The fields are assigned before the check, but a failed check throws, so no instance with an
     * invalid mix reaches the caller.
     */
    @JsonCreator
    public BuildCacheLocalLoadFinished(
        @ScanParameterMarker long id,
        @Nullable2 Boolean hit,
        @Nullable2 Long archiveSize,
        @Nullable2 @ScanParameterMarker Long failureId
    ) {
        this.id = id;
        this.hit = hit;
        this.archiveSize = archiveSize;
        this.failureId = failureId;
        // either a failure, or a hit/miss where only a hit carries an archive size
        Preconditions2.checkArgument(
            (failureId != null && hit == null && archiveSize == null) ||
                (failureId == null && hit != null && ((!hit && archiveSize == null) || (hit && archiveSize != null))),
            () -> failureId + ", " + hit + ", " + archiveSize
        );
    }

    /**
     * The boxed values are compared with Objects.equals, so a null on both sides counts as a
     * match, as on a failed load where hit and archiveSize are both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        BuildCacheLocalLoadFinished that = (BuildCacheLocalLoadFinished) o;
        return id == that.id &&
            Objects.equals(hit, that.hit) &&
            Objects.equals(archiveSize, that.archiveSize) &&
            Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, hit, archiveSize, failureId);
    }

    @Override
    public String toString() {
        return "BuildCacheLocalLoadFinished_1_0{" +
            "failureId=" + failureId +
            ", id=" + id +
            ", hit=" + hit +
            ", archiveSize=" + archiveSize +
            ", failureId=" + failureId +
            '}';
    }
}
