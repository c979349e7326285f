package com.torronix.scan.sbt.buildcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Objects;

/**
 * Represents the statistics recorded throughout a local cache load.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.3")
public class BuildCacheLocalLoadFinished implements ScanMarker {

    // The unique identifier for the local load, this corresponds to the id of the matching
    // BuildCacheLocalLoadStarted.
    public final long eventId;

    // True if the archive was found in the local cache.
    @Nullable(description = "when the load failed")
    public final Boolean hit;

    // Size of the local archive found in the local cache, in bytes.
    @Nullable(description = "when the load was a miss or failed")
    public final Long archiveSize;

    // The identifier of the failure that occurred while trying to load the local archive.
    @Nullable(description = "when the load was successful")
    public final Long failureId;

    /**
     * Jackson deserializes through this constructor. The id matches the eventId of the
     * corresponding BuildCacheLocalLoadStarted. The nullable fields encode the result: a failure
     * leaves hit null and sets failureId, while a miss leaves archiveSize null.
     */
    @JsonCreator
    public BuildCacheLocalLoadFinished(@ScanParameterMarker long id,
                                       @Nullable Boolean hit,
                                       @Nullable Long archiveSize,
                                       @Nullable @ScanParameterMarker Long failureId) {
        this.eventId = id;
        this.hit = hit;
        this.archiveSize = archiveSize;
        this.failureId = failureId;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        BuildCacheLocalLoadFinished that = (BuildCacheLocalLoadFinished) o;
        // Objects.equals compares the boxed fields without unboxing, so null values never raise an
        // exception.
        return eventId == that.eventId &&
                Objects.equals(hit, that.hit) &&
                Objects.equals(archiveSize, that.archiveSize) &&
                Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, hit, archiveSize, failureId);
    }


    @Override
    public String toString() {
        return "SbtBuildCacheLocalLoadFinished_1_0{" +
                "id=" + eventId +
                ", hit=" + hit +
                ", archiveSize=" + archiveSize +
                ", failureId=" + failureId +
                '}';
    }

}
