package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.Objects;

/**
 * Tracks the start of a remote cache store, such as a build cache entry being persisted.
 *
 * @see BuildCacheRemoteStoreFinished
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "1.0")
public class BuildCacheRemoteStoreStarted implements ScanMarker {

    /**
     * Id of the goal execution that this operation resulted from.
     */
    public final long goalExecutionId;

    /**
     * Id that's used to map {@link BuildCacheRemoteStoreStarted} to {@link BuildCacheRemoteStoreFinished}.
     */
    public final long storeId;

    /**
     * Cache key used to identify the artifact in the cache.
     */
    public final byte[] cacheKey;

    /**
     * Size in bytes of the archive to store.
     */
    public final long archiveSize;

    /**
     * The id parameter is stored as storeId; the finished event must carry the same value to be
     * paired with this one.
     */
    @JsonCreator
    public BuildCacheRemoteStoreStarted(
        @ScanParameterMarker long goalExecutionId,
        @ScanParameterMarker long id,
        byte[] cacheKey,
        long archiveSize
    ) {
        this.goalExecutionId = goalExecutionId;
        this.storeId = id;
        // A null key fails here at construction rather than later in equals, hashCode or toString.
        this.cacheKey = Preconditions2.checkNotNull(cacheKey);
        this.archiveSize = archiveSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BuildCacheRemoteStoreStarted that = (BuildCacheRemoteStoreStarted) o;

        if (goalExecutionId != that.goalExecutionId) return false;
        if (storeId != that.storeId) return false;
        if (archiveSize != that.archiveSize) return false;
        // Arrays are compared by content; reference equality would make two deserialized copies
        // unequal.
        return Arrays.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(goalExecutionId, storeId, archiveSize);
        // The array hash is combined separately because Objects.hash would hash the array by
        // identity.
        result = 31 * result + Arrays.hashCode(cacheKey);
        return result;
    }

    @Override
    public String toString() {
        return "MvnBuildCacheRemoteStoreStarted_1_0{" +
            "goalExecutionId=" + goalExecutionId +
            ", id=" + storeId +
            ", cacheKey=" + Arrays.toString(cacheKey) +
            ", archiveSize=" + archiveSize +
            '}';
    }
}
