/*
 * An immutable scan event recording that a build cache unpack began, carrying a task id, its own
 * id, the raw cache key bytes and the archive size. Its fields, constructor and content-based
 * equality follow the same pattern as the remote store start event. The two types still never
 * compare equal, because equals requires the exact same class.
 */
package com.torronix.scan.sbt.buildcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Arrays;
import java.util.Objects;

/**
 * Marks the start of a build cache unpack.
 */
@JavaVersionSince("1.6.0")
@ApiVersion(since = "1.3")
public class BuildCacheUnpackStarted implements ScanMarker {

    public final long taskId;
    public final long id;
    public final byte[] cacheKey;
    public final long archiveSize;

    @JsonCreator
    public BuildCacheUnpackStarted(@ScanParameterMarker long taskId, @ScanParameterMarker long id, byte[] cacheKey, long archiveSize) {
        this.taskId = taskId;
        this.id = id;
        this.cacheKey = Preconditions2.checkNotNull(cacheKey);
        this.archiveSize = archiveSize;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        BuildCacheUnpackStarted that = (BuildCacheUnpackStarted) o;
        // The comparison order differs from the argument order in hashCode, but both cover the
        // same four fields, so equal objects still hash alike.
        return that.id == id &&
            that.taskId == taskId &&
            Arrays.equals(that.cacheKey, cacheKey) &&
            that.archiveSize == archiveSize;
    }

    @Override
    public int hashCode() {
        // For taskId 1, id 2, archiveSize 0 and an empty key, Objects.hash gives 31 * (31 * (31 +
        // 1) + 2) + 0 = 30814, and the result is 31 * 30814 + 1 = 955235.
        int result = Objects.hash(taskId, id, archiveSize);
        result = 31 * result + Arrays.hashCode(cacheKey);
        return result;
    }

    @Override
    public String toString() {
        return "SbtBuildCacheUnpackStarted_1_0{" +
            "taskId=" + taskId +
            ", id=" + id +
            ", cacheKey=" + Arrays.toString(cacheKey) +
            ", archiveSize=" + archiveSize +
            '}';
    }
}
