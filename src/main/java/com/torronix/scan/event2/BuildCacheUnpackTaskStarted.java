/*
 * Immutable event value marking the start of unpacking a build cache archive for a task, with the
 * task id, a separate id, the cache key and the archive size. BuildCacheUnpackWorkStarted has the
 * same fields under a workId name. Because equals checks the runtime class, instances of the two
 * classes are never equal.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(version = "4.1")
@SchemaRange(since = "1.9", until = "3.15")
public class BuildCacheUnpackTaskStarted implements ScanMarker {

    public final long task;
    public final long id;
    public final String cacheKey;
    public final long archiveSize;

    @JsonCreator
    public BuildCacheUnpackTaskStarted(@ScanParameterMarker long task, @ScanParameterMarker long id, String cacheKey, long archiveSize) {
        this.task = task;
        this.id = id;
        // cacheKey is the only reference field and the only one passed to checkNotNull.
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
        BuildCacheUnpackTaskStarted that = (BuildCacheUnpackTaskStarted) o;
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
        // The label is fixed text and differs from the class name.
        return "BuildCacheUnpackStarted_1_0{" +
            "task=" + task +
            ", id=" + id +
            ", cacheKey='" + cacheKey + '\'' +
            ", archiveSize=" + archiveSize +
            '}';
    }

}
