/*
 * Immutable event value marking the start of a remote build cache store for a task, with the task
 * id, a separate id, the cache key and the archive size. It has the same shape as
 * BuildCacheRemoteStoreWorkStarted except that the first id is named task. The two classes never
 * compare equal because equals checks the runtime class.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(version = "4.1")
@SchemaRange(since = "1.9", until = "3.15")
public class BuildCacheRemoteStoreTaskStarted implements ScanMarker {

    public final long task;
    public final long id;
    public final String cacheKey;
    public final long archiveSize;

    @JsonCreator
    public BuildCacheRemoteStoreTaskStarted(@ScanParameterMarker long task, @ScanParameterMarker long id, String cacheKey, long archiveSize) {
        this.task = task;
        this.id = id;
        this.cacheKey = checkNotNull(cacheKey);
        this.archiveSize = archiveSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BuildCacheRemoteStoreTaskStarted that = (BuildCacheRemoteStoreTaskStarted) o;
        // The primitive fields are compared first with ==, so the string comparison runs only when
        // task, id and archiveSize all match.
        return task == that.task &&
            id == that.id &&
            archiveSize == that.archiveSize &&
            Objects.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(task, id, cacheKey, archiveSize);
    }

    @Override
    public String toString() {
        return "BuildCacheRemoteStoreStarted_1_0{" +
            "task=" + task +
            ", id=" + id +
            ", cacheKey='" + cacheKey + '\'' +
            ", archiveSize=" + archiveSize +
            '}';
    }

}
