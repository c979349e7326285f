/*
 * Extends the remote load finished event with a failure id in place of the exception tree, which
 * is always passed to the base class as null. The constructor checks the mix of failure id, hit
 * flag and size. Equality and hashing chain to the base class and then add failureId.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@Since("4.1")
@Versions(from = "1.14", to = "4.0")
public class BuildCacheRemoteLoadFinishedWithFailure extends BuildCacheRemoteLoadFinished {
    @Nullable2(description = "when the load was successful")
    public final Long failureId;

    @JsonCreator
    public BuildCacheRemoteLoadFinishedWithFailure(@ScanParameterMarker long id,
                                                   @Nullable2 Boolean hit,
                                                   @Nullable2 Long archiveSize,
                                                   @Nullable2 @ScanParameterMarker Long failureId) {
        // The exception tree is always null in this type, so failures show only through failureId.
        super(id, hit, archiveSize, null);
        this.failureId = failureId;
        // either a failure, or a hit/miss where only a hit carries an archive size
        Preconditions2.checkArgument(
            (failureId != null && hit == null && archiveSize == null) ||
                (failureId == null && hit != null && ((!hit && archiveSize == null) || (hit && archiveSize != null))),
            () -> failureId + ", " + hit + ", " + archiveSize
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        // The base class compares the id, hit, size and the null exception tree first; only then
        // is failureId compared.
        if (!super.equals(o)) { return false; }
        BuildCacheRemoteLoadFinishedWithFailure that = (BuildCacheRemoteLoadFinishedWithFailure) o;
        return Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), failureId);
    }

    @Override
    public String toString() {
        return "BuildCacheRemoteLoadFinished_1_1{" +
            "failureId=" + failureId +
            ", id=" + id +
            ", hit=" + hit +
            ", archiveSize=" + archiveSize +
            ", failureId=" + failureId +
            '}';
    }
}
