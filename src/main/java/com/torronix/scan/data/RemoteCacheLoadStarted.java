/*
 * Event marking the start of a remote cache load, linking a goal execution id and a load id to a
 * byte-array cache key. It handles the key the same way as the local load start event, using the
 * Arrays helpers for equality, hashing and printing.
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
public class RemoteCacheLoadStarted implements ScanMarker {
    public final long goalExecutionId;
    public final long id;
    public final byte[] cacheKey;

    @JsonCreator
    public RemoteCacheLoadStarted(@ScanParameterMarker long goalExecutionId, @ScanParameterMarker long id, byte[] cacheKey) {
        this.goalExecutionId = goalExecutionId;
        this.id = id;
        this.cacheKey = Preconditions2.copyBytes(cacheKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            RemoteCacheLoadStarted that = (RemoteCacheLoadStarted)o;
            // The ids are compared first. Arrays.equals treats keys of different lengths as
            // unequal and two null keys as equal.
            return this.goalExecutionId == that.goalExecutionId && this.id == that.id && Arrays.equals(this.cacheKey, that.cacheKey);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // An empty key hashes to 1 and a null key hashes to 0. Two events that differ only in this
        // way therefore have different hashes, and Arrays.equals also reports them unequal.
        return 31 * Objects.hash(new Object[]{this.goalExecutionId, this.id}) + Arrays.hashCode(this.cacheKey);
    }

    @Override
    public String toString() {
        return "MvnBuildCacheRemoteLoadStarted_1_0{goalExecutionId=" + this.goalExecutionId + ", id=" + this.id + ", cacheKey=" + Arrays.toString(this.cacheKey) + '}';
    }
}
