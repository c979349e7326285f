/*
 * Event marking the start of packing a cache entry, which ties an id to a goal execution id and a
 * byte-array cache key. Arrays use identity equality, so equals, hashCode and toString use the
 * Arrays helpers for the key.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.Objects;

@ApiVersion(version = "3.3.1")
@SchemaVersion(
        since = "1.0"
)
public class CacheEntryPackStarted implements ScanMarker {
    public final long goalExecutionId;
    public final long id;
    public final byte[] cacheKey;

    @JsonCreator
    public CacheEntryPackStarted(@ScanParameterMarker long goalExecutionId, @ScanParameterMarker long id, byte[] cacheKey) {
        this.goalExecutionId = goalExecutionId;
        this.id = id;
        // The field stores whatever Preconditions2.copyBytes returns. Making the field final fixes
        // which array it refers to, but it does not stop changes to that array's elements.
        this.cacheKey = Preconditions2.copyBytes(cacheKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CacheEntryPackStarted that = (CacheEntryPackStarted)o;
            return this.goalExecutionId == that.goalExecutionId && this.id == that.id && Arrays.equals(this.cacheKey, that.cacheKey);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: goalExecutionId 1, id 2 and key {5}. Objects.hash gives 994, and 994 times 31
        // is 30814. Adding Arrays.hashCode of the key, which is 36, gives 30850. A null key would
        // add 0.
        return 31 * Objects.hash(new Object[]{this.goalExecutionId, this.id}) + Arrays.hashCode(this.cacheKey);
    }

    @Override
    public String toString() {
        return "MvnBuildCachePackStarted_1_0{goalExecutionId=" + this.goalExecutionId + ", id=" + this.id + ", cacheKey=" + Arrays.toString(this.cacheKey) + '}';
    }
}
