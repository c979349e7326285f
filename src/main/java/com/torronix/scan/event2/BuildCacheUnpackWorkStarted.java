/*
 * Immutable event value marking the start of unpacking a build cache archive for a unit of work,
 * with the work id, a separate id, the cache key and the archive size. Its fields mirror
 * BuildCacheUnpackTaskStarted, with the first id named workId.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(version = "5.0")
@SchemaRange(since = "3.16")
public class BuildCacheUnpackWorkStarted implements ScanMarker {

    public final long workId;
    public final long id;
    public final String cacheKey;
    public final long archiveSize;

    @JsonCreator
    public BuildCacheUnpackWorkStarted(@ScanParameterMarker long workId, @ScanParameterMarker long id, String cacheKey, long archiveSize) {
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
        BuildCacheUnpackWorkStarted that = (BuildCacheUnpackWorkStarted) o;
        // The long fields compare by value with ==, while cacheKey uses Objects.equals even though
        // the constructor already requires it.
        return workId == that.workId &&
            id == that.id &&
            archiveSize == that.archiveSize &&
            Objects.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal events always produce equal
        // hashes.
        return Objects.hash(workId, id, cacheKey, archiveSize);
    }

    @Override
    public String toString() {
        return "BuildCacheUnpackStarted_2_0{" +
            "workId=" + workId +
            ", id=" + id +
            ", cacheKey='" + cacheKey + '\'' +
            ", archiveSize=" + archiveSize +
            '}';
    }

}
