/*
 * Immutable event marking the start of a local cache load for one task, identified by its own
 * event id and the cache key bytes. Jackson creates it through the annotated constructor, and
 * equality and hashing include the key by content.
 */
package com.torronix.scan.sbt.buildcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Arrays;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Represents the moment a local load in cache starts.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.3")
public class BuildCacheLocalLoadStarted implements ScanMarker {

    // The task associated to the local cache load.
    public final long taskExecutionId;

    // The unique identifier of the local load attempt.
    public final long eventId;

    // The unique byte array of the cache key.
    public final byte[] cacheKey;


    @JsonCreator
    public BuildCacheLocalLoadStarted(@ScanParameterMarker long taskId,
                                      @ScanParameterMarker long id,
                                      byte[] cacheKey) {
        // Parameters taskId and id are stored as taskExecutionId and eventId; only the key array
        // needs checkNotNull.
        this.taskExecutionId = taskId;
        this.eventId = id;
        this.cacheKey = checkNotNull(cacheKey);
    }


    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        BuildCacheLocalLoadStarted that = (BuildCacheLocalLoadStarted) o;
        return taskExecutionId == that.taskExecutionId &&
                eventId == that.eventId &&
                Arrays.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        // The two longs are hashed first, then the key's content hash is folded in; for
        // taskExecutionId 1 and eventId 2, Objects.hash gives 31 * 32 + 2 = 994, so the result is
        // 31 * 994 plus the array hash.
        int result = Objects.hash(taskExecutionId, eventId);
        result = 31 * result + Arrays.hashCode(cacheKey);
        return result;
    }


    @Override
    public String toString() {
        return "SbtBuildCacheLocalLoadStarted_1_0{" +
                "taskExecutionId=" + taskExecutionId +
                ", id=" + eventId +
                ", cacheKey=" + Arrays.toString(cacheKey) +
                '}';
    }

}
