/*
 * Immutable event value marking the start of a remote build cache store for a unit of work,
 * holding the work id, a separate id, the cache key and the archive size. Only cacheKey is
 * null-checked. archiveSize is taken as given with no range check, so negative values are kept.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(version = "5.0")
@SchemaRange(since = "3.16")
public class BuildCacheRemoteStoreWorkStarted implements ScanMarker {

    public final long workId;
    public final long id;
    public final String cacheKey;
    public final long archiveSize;

    @JsonCreator
    public BuildCacheRemoteStoreWorkStarted(@ScanParameterMarker long workId, @ScanParameterMarker long id, String cacheKey, long archiveSize) {
        this.workId = workId;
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
        BuildCacheRemoteStoreWorkStarted that = (BuildCacheRemoteStoreWorkStarted) o;
        return workId == that.workId &&
            id == that.id &&
            archiveSize == that.archiveSize &&
            Objects.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal events hash alike;
        // Objects.hash boxes the longs to Long.
        return Objects.hash(workId, id, cacheKey, archiveSize);
    }

    @Override
    public String toString() {
        // The toString label is fixed text, not the class name.
        return "BuildCacheRemoteStoreStarted_2_0{" +
            "workId=" + workId +
            ", id=" + id +
            ", cacheKey='" + cacheKey + '\'' +
            ", archiveSize=" + archiveSize +
            '}';
    }

}
