/*
 * Immutable event marking the start of packing a cache archive for one task, holding the task id,
 * the pack event id and the cache key bytes; Jackson builds it through the annotated constructor.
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
 * Represents the moment the pack operation starts.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.3")
public class BuildCachePackStarted implements ScanMarker {

    // The task associated to the pack.
    public final long taskId;

    // The unique identifier of the pack event.
    public final long eventId;

    // The unique byte array of the cache key.
    public final byte[] cacheKey;

    @JsonCreator
    public BuildCachePackStarted(@ScanParameterMarker long taskId,
                                 @ScanParameterMarker long id,
                                 byte[] cacheKey) {
        this.taskId = taskId;
        // Parameter id becomes eventId; the key array is passed through checkNotNull while the two
        // longs need no check.
        this.eventId = id;
        this.cacheKey = checkNotNull(cacheKey);
    }


    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        BuildCachePackStarted that = (BuildCachePackStarted) o;
        // The key is compared by content with Arrays.equals, matching the content-based
        // Arrays.hashCode in hashCode so equal instances hash alike.
        return taskId == that.taskId &&
                eventId == that.eventId &&
                Arrays.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(taskId, eventId);
        result = 31 * result + Arrays.hashCode(cacheKey);
        return result;
    }


    @Override
    public String toString() {
        // Arrays.toString prints every key byte as a signed decimal, so the output grows with the
        // key; the label reads SbtBuildCachePackStarted_1_0.
        return "SbtBuildCachePackStarted_1_0{" +
                "taskId=" + taskId +
                ", id=" + eventId +
                ", cacheKey=" + Arrays.toString(cacheKey) +
                '}';
    }

}
