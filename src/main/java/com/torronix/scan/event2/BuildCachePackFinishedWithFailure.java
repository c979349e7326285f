/*
 * Extends the pack finished event by carrying a failure id instead of the exception tree. The
 * inherited failure field is always passed as null, so in this type a failure shows only through
 * failureId. The constructor checks that either the failure id alone, or both size and count, are
 * present. Equality and hashing chain to the base class and then add failureId.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@Since("4.1")
@Versions(from = "1.14")
public class BuildCachePackFinishedWithFailure extends BuildCachePackFinished {

    @Nullable2(description = "when the pack was successful")
    public final Long failureId;

    @JsonCreator
    public BuildCachePackFinishedWithFailure(@ScanParameterMarker long id,
                                             @Nullable2 Long archiveSize,
                                             @Nullable2 Long archiveEntryCount,
                                             @Nullable2 @ScanParameterMarker Long failureId) {
        // Passing null leaves the inherited exception tree empty in every instance of this type,
        // so it never affects equality here.
        super(id, archiveSize, archiveEntryCount, null);
        this.failureId = failureId;
        // either a failure, or both archive size and entry count
        Preconditions2.checkArgument(
            (failureId != null && archiveSize == null && archiveEntryCount == null) ||
            (failureId == null && archiveSize != null && archiveEntryCount != null),
            () -> failureId + ", " + archiveSize + ", " + archiveEntryCount
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        // super.equals compares the id, size, count and the always-null failure; its own getClass
        // check also passes, since both sides are this class.
        if (!super.equals(o)) { return false; }
        BuildCachePackFinishedWithFailure that = (BuildCachePackFinishedWithFailure) o;
        return Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), failureId);
    }

    @Override
    public String toString() {
        return "BuildCachePackFinished_1_1{" +
            "failureId=" + failureId +
            ", id=" + id +
            ", archiveSize=" + archiveSize +
            ", archiveEntryCount=" + archiveEntryCount +
            ", failure=" + failure +
            '}';
    }
}
