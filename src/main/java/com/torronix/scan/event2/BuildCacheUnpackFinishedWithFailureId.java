/*
 * Unpack-finished event that reports a failure as a numeric id rather than an exception tree. It
 * requires that either an entry count or a failure id is given, never both and never neither.
 * Equality and hashing extend the base class with the failure id.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkArgument;

@SchemaVersion(version = "4.1")
@SchemaRange(since = "1.14")
public class BuildCacheUnpackFinishedWithFailureId extends BuildCacheUnpackFinished {
    @Nullable(description = "when the unpack was successful")
    public final Long failureId;

    /**
     * With archiveEntryCount 12 and failureId null the check passes; with both null or both set,
     * it throws.
     */
    @JsonCreator
    public BuildCacheUnpackFinishedWithFailureId(@ScanParameterMarker long id, @Nullable Long archiveEntryCount, @Nullable @ScanParameterMarker Long failureId) {
        // The base failure field is passed as null, so in this class it is always null.
        super(id, archiveEntryCount, null);
        this.failureId = failureId;

        // exactly one of archiveEntryCount and failureId is set
        checkArgument(archiveEntryCount != null && failureId == null || archiveEntryCount == null && failureId != null, () -> failureId + ", " + archiveEntryCount + ", " + failureId);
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
        BuildCacheUnpackFinishedWithFailureId that = (BuildCacheUnpackFinishedWithFailureId) o;
        return Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        // Combined as 31 * (31 + base hash) + the failureId hash, so a success event with a null
        // failureId contributes a 0 term.
        return Objects.hash(super.hashCode(), failureId);
    }

    @Override
    public String toString() {
        return "BuildCacheUnpackFinished_1_1{" +
            "failureId=" + failureId +
            ", id=" + id +
            ", archiveEntryCount=" + archiveEntryCount +
            ", failure=" + failure +
            '}';
    }
}
