/*
 * Marks the start of packing a build cache archive, like BuildCachePackStarted but keyed by workId
 * instead of task. The id links it to the pack finished event, and the cache key must be non-null.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@Since("5.0")
@Versions(from = "3.16")
public class BuildCachePackStartedV2 implements ScanMarker {
    public final long workId;
    public final long id;
    public final String cacheKey;

    @JsonCreator
    public BuildCachePackStartedV2(@ScanParameterMarker long workId, @ScanParameterMarker long id, String cacheKey) {
        this.workId = workId;
        this.id = id;
        // Requires a non-null key, so every instance carries one.
        this.cacheKey = Preconditions2.requireNonNull(cacheKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // It is not a subclass of BuildCachePackStarted, so instances of the two types never
        // compare equal, even with the same ids and key.
        if (o == null || getClass() != o.getClass()) { return false; }
        BuildCachePackStartedV2 that = (BuildCachePackStartedV2) o;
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
        return "BuildCachePackStarted_2_0{" +
            "workId=" + workId +
            ", id=" + id +
            ", cacheKey='" + cacheKey + '\'' +
            '}';
    }
}
