/*
 * An immutable scan event recording that a remote build cache load began, identified by a task id,
 * its own id and the raw cache key bytes. All fields are public and final and are set once by the
 * Jackson-annotated constructor. equals, hashCode and toString treat the key by its contents
 * rather than by array reference.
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
 * Marks the start of a remote build cache load.
 */
@JavaVersionSince("1.6.0")
@ApiVersion(since = "1.3")
public class BuildCacheRemoteLoadStarted implements ScanMarker {

    public final long taskId;
    public final long id;
    public final byte[] cacheKey;


    @JsonCreator
    public BuildCacheRemoteLoadStarted(@ScanParameterMarker long taskId, @ScanParameterMarker long id, byte[] cacheKey) {
        this.taskId = taskId;
        this.id = id;
        this.cacheKey = Preconditions2.checkNotNull(cacheKey);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        BuildCacheRemoteLoadStarted that = (BuildCacheRemoteLoadStarted) o;
        return taskId == that.taskId &&
            id == that.id &&
            Arrays.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode keeps the hash consistent with the content-based Arrays.equals above.
        // For taskId 1, id 2 and an empty key, Objects.hash gives 994 and the result is 31 * 994 +
        // 1 = 30815.
        int result = Objects.hash(taskId, id);
        result = 31 * result + Arrays.hashCode(cacheKey);
        return result;
    }

    @Override
    public String toString() {
        return "SbtBuildCacheRemoteLoadStarted_1_0{" +
            "taskExecutionId=" + taskId +
            ", id=" + id +
            ", cacheKey=" + Arrays.toString(cacheKey) +
            '}';
    }
}
