/*
 * Holds the event id, origin build invocation id, origin build cache key and origin execution time
 * of a skipped transform execution. Unlike the finished events, both origin references go through
 * Preconditions2.checkNotNull, and the time is a primitive long rather than a nullable Long.
 * equals and hashCode handle the byte array by content.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.Objects;

@MinimumVersion(value = "8.7")
@VersionRange(since = "3.17")
public class TransformExecutionSkippedV1_0 implements ScanMarker {
    public final long eventId;
    public final String originBuildInvocationId;
    public final byte[] originBuildCacheKey;
    public final long originExecutionTime;

    @JsonCreator
    public TransformExecutionSkippedV1_0(@ScanParameterMarker long id,
                                         String originBuildInvocationId,
                                         byte[] originBuildCacheKey,
                                         long originExecutionTime) {
        this.eventId = id;
        this.originBuildInvocationId = Preconditions2.checkNotNull(originBuildInvocationId);
        // The byte array is checked but stored by reference, so later changes to the caller's
        // array would show up in equals, hashCode and toString.
        this.originBuildCacheKey = Preconditions2.checkNotNull(originBuildCacheKey);
        this.originExecutionTime = originExecutionTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransformExecutionSkippedV1_0 that = (TransformExecutionSkippedV1_0) o;
        return eventId == that.eventId && originExecutionTime == that.originExecutionTime && Objects.equals(originBuildInvocationId, that.originBuildInvocationId) && Arrays.equals(originBuildCacheKey, that.originBuildCacheKey);
    }

    @Override
    public int hashCode() {
        // The array is kept out of Objects.hash because it would be hashed by identity there.
        // Arrays.hashCode folds in its contents instead, keeping the hash consistent with the
        // Arrays.equals call in equals.
        int result = Objects.hash(eventId, originBuildInvocationId, originExecutionTime);
        result = 31 * result + Arrays.hashCode(originBuildCacheKey);
        return result;
    }

    @Override
    public String toString() {
        return "TransformExecutionSkipped_1_0{" +
            "id=" + eventId +
            ", originBuildInvocationId='" + originBuildInvocationId + '\'' +
            ", originBuildCacheKey=" + Arrays.toString(originBuildCacheKey) +
            ", originExecutionTime=" + originExecutionTime +
            '}';
    }
}
