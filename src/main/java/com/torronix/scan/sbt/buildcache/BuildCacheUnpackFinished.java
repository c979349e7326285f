/*
 * A scan event recording how a build cache unpack ended, with its id and either an archive entry
 * count or a failure id. Both values are boxed and nullable. The annotations say the count is
 * absent on failure and the failure id is absent on success, and the constructor stores both as
 * given. equals and hashCode use the null-safe Objects methods over all three fields.
 */
package com.torronix.scan.sbt.buildcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Objects;

/**
 * Marks the finish of the build cache unpack.
 */
@JavaVersionSince("1.6.0")
@ApiVersion(since = "1.3")
public class BuildCacheUnpackFinished implements ScanMarker {

    public final long id;
    @Nullable("when the unpack failed")
    public final Long archiveEntryCount;
    @Nullable("when the unpack was successful")
    public final Long failureId;

    @JsonCreator
    public BuildCacheUnpackFinished(
        @ScanParameterMarker long id,
        @Nullable Long archiveEntryCount,
        @Nullable @ScanParameterMarker Long failureId) {
        this.id = id;
        this.archiveEntryCount = archiveEntryCount;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        BuildCacheUnpackFinished that = (BuildCacheUnpackFinished) o;
        // Objects.equals makes null match only null, so (id 5, count 12, failure null) equals
        // another (5, 12, null) but not (5, null, null).
        return id == that.id &&
            Objects.equals(archiveEntryCount, that.archiveEntryCount) &&
            Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, archiveEntryCount, failureId);
    }

    @Override
    public String toString() {
        return "SbtBuildCacheUnpackFinished_1_0{" +
            "id=" + id +
            ", archiveEntryCount=" + archiveEntryCount +
            ", failureId=" + failureId +
            '}';
    }
}
