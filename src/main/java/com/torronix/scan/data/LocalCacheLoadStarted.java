/*
 * Event marking the start of a local cache load, carrying a goal execution id, a load id and a
 * byte-array cache key. Equality and hashing treat the key by its contents through the Arrays
 * helpers, in the same way as the other start events in this package.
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
public class LocalCacheLoadStarted implements ScanMarker {
    public final long goalExecutionId;
    public final long id;
    public final byte[] cacheKey;

    @JsonCreator
    public LocalCacheLoadStarted(@ScanParameterMarker long goalExecutionId, @ScanParameterMarker long id, byte[] cacheKey) {
        this.goalExecutionId = goalExecutionId;
        this.id = id;
        this.cacheKey = Preconditions2.copyBytes(cacheKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LocalCacheLoadStarted that = (LocalCacheLoadStarted)o;
            // Arrays.equals compares the keys' contents, so two events whose keys are separate
            // arrays with the same bytes are equal. Two null keys also count as equal.
            return this.goalExecutionId == that.goalExecutionId && this.id == that.id && Arrays.equals(this.cacheKey, that.cacheKey);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 31 * Objects.hash(new Object[]{this.goalExecutionId, this.id}) + Arrays.hashCode(this.cacheKey);
    }

    @Override
    public String toString() {
        // Arrays.toString prints each byte as a signed decimal, for example [5, -1], and prints
        // null for a null key.
        return "MvnBuildCacheLocalLoadStarted_1_0{goalExecutionId=" + this.goalExecutionId + ", id=" + this.id + ", cacheKey=" + Arrays.toString(this.cacheKey) + '}';
    }
}
