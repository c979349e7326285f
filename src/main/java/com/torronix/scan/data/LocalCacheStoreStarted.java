/*
 * Event marking the start of a local cache store. It carries a goal execution id, a store id, a
 * byte-array cache key and the archive size as a primitive long. Equality and hashing compare the
 * three longs by value and the key by its contents through the Arrays helpers.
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
        since = "1.1"
)
public class LocalCacheStoreStarted implements ScanMarker {
    public final long goalExecutionId;
    public final long id;
    public final byte[] cacheKey;
    public final long archiveSize;

    @JsonCreator
    public LocalCacheStoreStarted(@ScanParameterMarker long goalExecutionId, @ScanParameterMarker long id, byte[] cacheKey, long archiveSize) {
        this.goalExecutionId = goalExecutionId;
        this.id = id;
        this.cacheKey = Preconditions2.copyBytes(cacheKey);
        this.archiveSize = archiveSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LocalCacheStoreStarted that = (LocalCacheStoreStarted)o;
            // The primitive comparisons come first, so Arrays.equals runs on the key only after
            // all three longs match.
            return this.goalExecutionId == that.goalExecutionId && this.id == that.id && this.archiveSize == that.archiveSize && Arrays.equals(this.cacheKey, that.cacheKey);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // archiveSize is hashed together with the two ids in Objects.hash. That result is
        // multiplied by 31, and the key's content hash is added to it.
        return 31 * Objects.hash(new Object[]{this.goalExecutionId, this.id, this.archiveSize}) + Arrays.hashCode(this.cacheKey);
    }

    @Override
    public String toString() {
        return "MvnBuildCacheLocalStoreStarted_1_0{goalExecutionId=" + this.goalExecutionId + ", id=" + this.id + ", cacheKey=" + Arrays.toString(this.cacheKey) + ", archiveSize=" + this.archiveSize + '}';
    }
}
