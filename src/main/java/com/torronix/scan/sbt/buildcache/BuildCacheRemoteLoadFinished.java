package com.torronix.scan.sbt.buildcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Objects;

/**
 * Represents the statistics recorded throughout a remote cache load.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.3")
public class BuildCacheRemoteLoadFinished implements ScanMarker {

    // The unique identifier for the remote load attempt.
    public final long eventId;

    // True if the archive was found in the remote cache.
    @Nullable(description = "when the load failed")
    public final Boolean hit;

    // Size of the remote archive found in the remote cache, in bytes.
    @Nullable(description = "when the load was a miss or failed")
    public final Long archiveSize;

    // The identifier of the failure that occurred while trying to load the remote archive.
    @Nullable(description = "when the load was successful")
    public final Long failureId;

    // Remote cache server location.
    @Nullable(description = "when the remote cache server location is unknown")
    public final String remoteCacheLocation;

    /**
     * Jackson deserializes through this constructor. A failure leaves hit null and sets failureId,
     * and a miss leaves archiveSize null. remoteCacheLocation is null only when the server
     * location is unknown.
     */
    @JsonCreator
    public BuildCacheRemoteLoadFinished(@ScanParameterMarker long id,
                                        @Nullable Boolean hit,
                                        @Nullable Long archiveSize,
                                        @Nullable @ScanParameterMarker Long failureId,
                                        @Nullable String remoteCacheLocation) {
        this.eventId = id;
        this.hit = hit;
        this.archiveSize = archiveSize;
        this.failureId = failureId;
        this.remoteCacheLocation = remoteCacheLocation;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        BuildCacheRemoteLoadFinished that = (BuildCacheRemoteLoadFinished) o;
        // The location is part of equality, so the same outcome recorded against different servers
        // counts as different events.
        return eventId == that.eventId &&
                Objects.equals(hit, that.hit) &&
                Objects.equals(archiveSize, that.archiveSize) &&
                Objects.equals(failureId, that.failureId) &&
                Objects.equals(remoteCacheLocation, that.remoteCacheLocation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, hit, archiveSize, failureId, remoteCacheLocation);
    }

    @Override
    public String toString() {
        return "SbtBuildCacheRemoteLoadFinished_1_0{" +
                "id=" + eventId +
                ", hit=" + hit +
                ", archiveSize=" + archiveSize +
                ", failureId=" + failureId +
                ", remoteCacheLocation='" + remoteCacheLocation + '\'' +
                '}';
    }

}
