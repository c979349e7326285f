/*
 * Immutable event value marking the start of a remote build cache load for a unit of work. It is
 * identified by both a work id and a separate id, and carries the cache key being looked up. Only
 * cacheKey is checked for null, because the two ids are primitives.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(version = "5.0")
@SchemaRange(since = "3.16")
public class BuildCacheRemoteLoadStarted implements ScanMarker {

    public final long workId;
    public final long id;
    public final String cacheKey;

    @JsonCreator
    public BuildCacheRemoteLoadStarted(@ScanParameterMarker long workId, @ScanParameterMarker long id, String cacheKey) {
        this.workId = workId;
        this.id = id;
        this.cacheKey = checkNotNull(cacheKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BuildCacheRemoteLoadStarted that = (BuildCacheRemoteLoadStarted) o;
        // Both ids must match as well as the key. Two loads of the same key for the same work, but
        // with different ids, are unequal.
        return workId == that.workId &&
            id == that.id &&
            Objects.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(workId, id, cacheKey);
    }

    @Override
    public String toString() {
        return "BuildCacheRemoteLoadStarted_2_0{" +
            "workId=" + workId +
            ", id=" + id +
            ", cacheKey='" + cacheKey + '\'' +
            '}';
    }

}
