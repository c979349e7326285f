package com.torronix.scan.sbt.buildcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Objects;

/**
 * Represent the statistics recorded while creating the archive to be stored in the cache.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.3")
public class BuildCachePackFinished implements ScanMarker {

    // The unique identifier of the pack event.
    public final long eventId;

    // The size of the packed archive, in bytes.
    @Nullable(description = "when the pack failed")
    public final Long archiveSize;

    // The number of entries in the packed archive.
    @Nullable(description = "when the pack failed")
    public final Long archiveEntryCount;

    // The identifier of the failure that occurred during the pack.
    @Nullable(description = "when the pack was successful")
    public final Long failureId;

    /**
     * The id matches the eventId of the corresponding BuildCachePackStarted. On success the size
     * and entry count are set and failureId is null; on failure only failureId is set.
     */
    @JsonCreator
    public BuildCachePackFinished(@ScanParameterMarker long id,
                                  @Nullable Long archiveSize,
                                  @Nullable Long archiveEntryCount,
                                  @Nullable @ScanParameterMarker Long failureId) {
        this.eventId = id;
        this.archiveSize = archiveSize;
        this.archiveEntryCount = archiveEntryCount;
        this.failureId = failureId;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        BuildCachePackFinished that = (BuildCachePackFinished) o;
        // Both the size and the entry count are compared as boxed Longs, so a pair of null values
        // counts as equal.
        return eventId == that.eventId &&
                Objects.equals(archiveSize, that.archiveSize) &&
                Objects.equals(archiveEntryCount, that.archiveEntryCount) &&
                Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, archiveSize, archiveEntryCount, failureId);
    }


    @Override
    public String toString() {
        return "SbtBuildCachePackFinished_1_0{" +
                "id=" + eventId +
                ", archiveSize=" + archiveSize +
                ", archiveEntryCount=" + archiveEntryCount +
                ", failureId=" + failureId +
                '}';
    }

}
