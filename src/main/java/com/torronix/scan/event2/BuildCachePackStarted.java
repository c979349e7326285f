/*
 * Marks the start of packing a build cache archive for the unit given by task. The id links it to
 * the pack finished event, and the cache key must be non-null.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@Since("4.1")
@Versions(from = "1.9", to = "3.15")
public class BuildCachePackStarted implements ScanMarker {
    public final long task;
    public final long id;
    public final String cacheKey;

    @JsonCreator
    public BuildCachePackStarted(@ScanParameterMarker long task, @ScanParameterMarker long id, String cacheKey) {
        this.task = task;
        this.id = id;
        // Only the key is checked; both ids are primitives and can take any value.
        this.cacheKey = Preconditions2.requireNonNull(cacheKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        BuildCachePackStarted that = (BuildCachePackStarted) o;
        // The two ids are compared with == and the key with Objects.equals; all three must match.
        return task == that.task &&
            id == that.id &&
            Objects.equals(cacheKey, that.cacheKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(task, id, cacheKey);
    }

    @Override
    public String toString() {
        return "BuildCachePackStarted_1_0{" +
            "task=" + task +
            ", id=" + id +
            ", cacheKey='" + cacheKey + '\'' +
            '}';
    }
}
