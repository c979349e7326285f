/*
 * Base immutable event value for the end of unpacking a build cache archive. It holds the unpack
 * id, the number of archive entries on success, and an exception tree on failure. The constructor
 * accepts any mix of the two nullable fields, and the FailureId subclass adds a rule. equals and
 * hashCode treat null fields as ordinary values through Objects.equals and Objects.hash.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.Objects;

@SchemaVersion(version = "4.1")
@SchemaRange(since = "1.9", until = "1.13")
public class BuildCacheUnpackFinished implements ScanMarker {
    public final long id;
    @Nullable(description = "when the unpack failed")
    public final Long archiveEntryCount;
    @Nullable(description = "when the unpack was successful")
    public final ExceptionTree failure;

    @JsonCreator
    public BuildCacheUnpackFinished(@ScanParameterMarker long id, @Nullable Long archiveEntryCount, @Nullable ExceptionTree failure) {
        this.id = id;
        this.archiveEntryCount = archiveEntryCount;
        this.failure = failure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BuildCacheUnpackFinished that = (BuildCacheUnpackFinished) o;
        // Two events with the same id, both with a null archiveEntryCount and a null failure, are
        // equal.
        return id == that.id &&
            Objects.equals(archiveEntryCount, that.archiveEntryCount) &&
            Objects.equals(failure, that.failure);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, archiveEntryCount, failure);
    }

    @Override
    public String toString() {
        return "BuildCacheUnpackFinished_1_0{" +
            "id=" + id +
            ", archiveEntryCount=" + archiveEntryCount +
            ", failure=" + failure +
            '}';
    }
}
