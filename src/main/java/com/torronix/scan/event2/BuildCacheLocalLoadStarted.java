/*
 * Marks the start of a local build cache load for one unit of work. The id links it to the
 * matching finish event, and the cache key must be non-null.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@Since("8.6")
@Versions(from = "3.17")
public class BuildCacheLocalLoadStarted implements ScanMarker {
    public final long workId;
    public final long id;
    public final String cacheKey;

    @JsonCreator
    public BuildCacheLocalLoadStarted(@ScanParameterMarker long workId, @ScanParameterMarker long id, String cacheKey) {
        this.workId = workId;
        this.id = id;
        // Requires a non-null key, so every instance carries one. The two ids are primitives and
        // are not checked.
        this.cacheKey = Preconditions2.requireNonNull(cacheKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        BuildCacheLocalLoadStarted that = (BuildCacheLocalLoadStarted) o;
        // Compares the two primitive ids with == before the key, so a mismatch there returns
        // early.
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
        return "BuildCacheLocalLoadStarted_1_0{" +
            "workId=" + workId +
            ", id=" + id +
            ", cacheKey='" + cacheKey + '\'' +
            '}';
    }
}
