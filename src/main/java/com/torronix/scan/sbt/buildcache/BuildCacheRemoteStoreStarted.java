/*
 * An immutable scan event recording that a remote build cache store began, with a task id, its own
 * id, the raw cache key bytes and the archive size. Fields are set once by the Jackson-annotated
 * constructor. equals and hashCode treat the key by content, and toString prints each byte with
 * Arrays.toString.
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
 * Marks the start of a remote build cache store.
 */
@JavaVersionSince("1.6.0")
@ApiVersion(since = "1.3")
public class BuildCacheRemoteStoreStarted implements ScanMarker {

    public final long taskId;
    public final long id;
    public final byte[] cacheKey;
    /**
     * archiveSize is a plain long that the constructor stores as given, so any value, zero or
     * negative included, is accepted.
     */
    public final long archiveSize;


    @JsonCreator
    public BuildCacheRemoteStoreStarted(@ScanParameterMarker long taskId, @ScanParameterMarker long id, byte[] cacheKey, long archiveSize) {
        this.taskId = taskId;
        this.id = id;
        this.cacheKey = Preconditions2.checkNotNull(cacheKey);
        this.archiveSize = archiveSize;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        BuildCacheRemoteStoreStarted that = (BuildCacheRemoteStoreStarted) o;
        return taskId == that.taskId &&
            id == that.id &&
            Arrays.equals(cacheKey, that.cacheKey) &&
            archiveSize == that.archiveSize;
    }

    @Override
    public int hashCode() {
        // archiveSize joins the two ids in Objects.hash before the key hash is folded in with the
        // 31 multiplier. This mirrors equals, which compares all four fields.
        int result = Objects.hash(taskId, id, archiveSize);
        result = 31 * result + Arrays.hashCode(cacheKey);
        return result;
    }

    @Override
    public String toString() {
        return "SbtBuildCacheRemoteStoreStarted_1_0{" +
            "taskId=" + taskId +
            ", id=" + id +
            ", cacheKey=" + Arrays.toString(cacheKey) +
            ", archiveSize=" + archiveSize +
            '}';
    }
}
