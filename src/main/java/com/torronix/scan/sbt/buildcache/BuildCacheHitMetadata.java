/*
 * Immutable record of a build cache hit: the entry's key bytes, the invocation id of the build
 * that produced it, and that build's execution time. Jackson creates it through the annotated
 * constructor; equals, hashCode and toString all treat the key by array contents rather than
 * identity.
 */
package com.torronix.scan.sbt.buildcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Arrays;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Defines the metadata of a build cache hit.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.4")
public class BuildCacheHitMetadata implements ScanMarker {

    // The unique byte array of the cache key.
    public final byte[] cacheKey;

    // The invocation id of the build that produced the cache entry.
    public final String originBuildInvocationId;

    // The execution time in milliseconds of the origin build
    public final long originExecutionTimeMs;

    @JsonCreator
    public BuildCacheHitMetadata(byte[] cacheKey,
                                 String originBuildInvocationId,
                                 long originExecutionTimeMs) {
        this.cacheKey = checkNotNull(cacheKey);
        this.originBuildInvocationId = checkNotNull(originBuildInvocationId);
        this.originExecutionTimeMs = originExecutionTimeMs;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        BuildCacheHitMetadata that = (BuildCacheHitMetadata) o;
        // Arrays.equals compares the key byte by byte; plain equals on a byte[] compares
        // references, so two instances holding equal keys in different arrays would otherwise
        // differ.
        return Arrays.equals(cacheKey, that.cacheKey)
                && Objects.equals(originBuildInvocationId, that.originBuildInvocationId)
                && originExecutionTimeMs == that.originExecutionTimeMs;
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(cacheKey);
        // Objects.hash on one value yields 31 plus that value's hash, e.g. Objects.hash(5L) is 31
        // * 1 + 5 = 36, which is then folded in with the usual 31 multiplier.
        result = 31 * result + Objects.hash(originBuildInvocationId);
        result = 31 * result + Objects.hash(originExecutionTimeMs);
        return result;
    }


    @Override
    public String toString() {
        return "SbtBuildCacheHitMetadata_1_0{" +
                "cacheKey=" + Arrays.toString(cacheKey) +
                ", originBuildInvocationId=" + originBuildInvocationId +
                ", originExecutionTimeMs=" + originExecutionTimeMs +
                '}';
    }

}
