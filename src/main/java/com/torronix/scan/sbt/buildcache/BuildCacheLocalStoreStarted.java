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
 * Represents the moment a local store in cache starts.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.3")
public class BuildCacheLocalStoreStarted implements ScanMarker {

    // The task associated to the local cache store.
    public final long taskId;

    // The unique identifier for the local storage of the local archive.
    public final long eventId;

    // The unique byte array of the cache key.
    public final byte[] cacheKey;

    // The size of the local archive, in bytes.
    public final long archiveSize;


    /**
     * The archive size is a primitive, so it is always present. The cache key must be non-null and
     * is kept by reference.
     */
    @JsonCreator
    public BuildCacheLocalStoreStarted(@ScanParameterMarker long taskId,
                                       @ScanParameterMarker long id,
                                       byte[] cacheKey,
                                       long archiveSize) {
        this.taskId = taskId;
        this.eventId = id;
        this.cacheKey = checkNotNull(cacheKey);
        this.archiveSize = archiveSize;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        BuildCacheLocalStoreStarted that = (BuildCacheLocalStoreStarted) o;
        // The primitive ids and the size are compared directly, and the key is compared by its
        // bytes.
        return taskId == that.taskId &&
                eventId == that.eventId &&
                Arrays.equals(cacheKey, that.cacheKey) &&
                archiveSize == that.archiveSize;
    }

    @Override
    public int hashCode() {
        // The array is kept out of Objects.hash and added separately. Passed to Objects.hash, it
        // would hash by identity and break consistency with equals.
        int result = Objects.hash(taskId, eventId, archiveSize);
        result = 31 * result + Arrays.hashCode(cacheKey);
        return result;
    }


    @Override
    public String toString() {
        return "SbtBuildCacheLocalStoreStarted_1_0{" +
                "taskId=" + taskId +
                ", id=" + eventId +
                ", cacheKey=" + Arrays.toString(cacheKey) +
                ", archiveSize=" + archiveSize +
                '}';
    }

}
