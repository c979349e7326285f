/*
 * Marks the start of a local build cache store for a unit of work. It carries the cache key and
 * the size of the archive being stored. The id links it to the store finished event; only the key
 * is required to be non-null.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@Since("8.6")
@Versions(from = "3.17")
public class BuildCacheLocalStoreStarted implements ScanMarker {
    public final long workId;
    public final long id;
    public final String cacheKey;
    /**
     * A primitive, so it is always present here, unlike the nullable size on load events. The
     * value is not range checked.
     */
    public final long archiveSize;

    @JsonCreator
    public BuildCacheLocalStoreStarted(@ScanParameterMarker long workId, @ScanParameterMarker long id, String cacheKey, long archiveSize) {
        this.workId = workId;
        this.id = id;
        this.cacheKey = Preconditions2.requireNonNull(cacheKey);
        this.archiveSize = archiveSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        BuildCacheLocalStoreStarted that = (BuildCacheLocalStoreStarted) o;
        // All three primitives are compared with == before the key, which uses Objects.equals.
        return workId == that.workId &&
            id == that.id &&
            archiveSize == that.archiveSize &&
            Objects.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(workId, id, cacheKey, archiveSize);
    }

    @Override
    public String toString() {
        return "BuildCacheLocalStoreStarted_1_0{" +
            "workId=" + workId +
            ", id=" + id +
            ", cacheKey='" + cacheKey + '\'' +
            ", archiveSize=" + archiveSize +
            '}';
    }
}
