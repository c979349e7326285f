package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.Objects;

/**
 * Information about a cache artifact unpack operation.
 *
 * @see BuildCacheUnpackFinished
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "1.0")
public class BuildCacheUnpackStarted implements ScanMarker {

    /**
     * Id of the goal execution that this operation resulted from.
     */
    public final long goalExecutionId;

    /**
     * Id that's used to map {@link BuildCacheUnpackStarted} to {@link BuildCacheUnpackFinished}.
     */
    public final long unpackId;

    /**
     * Cache key used to identify the artifact in the cache.
     */
    public final byte[] cacheKey;

    /**
     * Archive size of the artifact to unpack from cache.
     */
    public final long archiveSize;

    /**
     * The id parameter becomes unpackId and is the key used to match the finished event.
     */
    @JsonCreator
    public BuildCacheUnpackStarted(
        @ScanParameterMarker long goalExecutionId,
        @ScanParameterMarker long id,
        byte[] cacheKey,
        long archiveSize
    ) {
        this.goalExecutionId = goalExecutionId;
        this.unpackId = id;
        // A null cache key is rejected at construction, so the array methods below never see null.
        this.cacheKey = Preconditions2.checkNotNull(cacheKey);
        this.archiveSize = archiveSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BuildCacheUnpackStarted that = (BuildCacheUnpackStarted) o;
        return goalExecutionId == that.goalExecutionId
            && unpackId == that.unpackId
            && archiveSize == that.archiveSize
            && Arrays.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(goalExecutionId, unpackId, archiveSize);
        // Objects.hash cannot be used for the array here, because it would hash the array by
        // identity rather than by content.
        result = 31 * result + Arrays.hashCode(cacheKey);
        return result;
    }

    @Override
    public String toString() {
        return "MvnBuildCacheUnpackStarted_1_0{" +
            "goalExecutionId=" + goalExecutionId +
            ", id=" + unpackId +
            ", cacheKey=" + Arrays.toString(cacheKey) +
            ", archiveSize=" + archiveSize +
            '}';
    }
}
