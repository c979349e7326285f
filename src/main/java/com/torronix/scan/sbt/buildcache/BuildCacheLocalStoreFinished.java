package com.torronix.scan.sbt.buildcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Objects;

/**
 * Represents the statistics recorded throughout a local cache store.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.3")
public class BuildCacheLocalStoreFinished implements ScanMarker {

    // The unique identifier for the local storage of the local archive.
    // This corresponds to the id of the matching BuildCacheLocalStoreStarted.
    public final long eventId;

    // True when the local archive has been successfully persisted in the local cache.
    @Nullable(description = "when the store failed")
    public final Boolean stored;

    // The identifier of the failure that occurred during the local archive storage.
    @Nullable(description = "when the store was successful")
    public final Long failureId;

    /**
     * The id matches the eventId of the corresponding BuildCacheLocalStoreStarted. On success
     * stored is set and failureId is null; on failure the reverse holds.
     */
    @JsonCreator
    public BuildCacheLocalStoreFinished(@ScanParameterMarker long id,
                                        @Nullable Boolean stored,
                                        @Nullable @ScanParameterMarker Long failureId) {
        this.eventId = id;
        this.stored = stored;
        this.failureId = failureId;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        BuildCacheLocalStoreFinished that = (BuildCacheLocalStoreFinished) o;
        // The boxed Boolean and Long are compared null-safely, so two failed stores that both have
        // a null stored value can still be equal.
        return eventId == that.eventId &&
                Objects.equals(stored, that.stored) &&
                Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, stored, failureId);
    }


    @Override
    public String toString() {
        return "SbtBuildCacheLocalStoreFinished_1_0{" +
                "id=" + eventId +
                ", stored=" + stored +
                ", failureId=" + failureId +
                '}';
    }

}
