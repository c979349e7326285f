/*
 * Records that a remote build cache was disabled by a build cache operation. It names the cache
 * identifier, the cache key, the operation type and the failure by its id. workId is null when the
 * related work unit was not captured. No argument is checked, so the identifier, key and operation
 * type may also be null.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.cache.detail.BuildCacheOperation;

import java.util.Objects;

@Since("8.6")
@Versions(from = "3.17")
public class BuildCacheRemoteDisabled implements ScanMarker {
    public final String buildCacheIdentifier;
    public final String cacheKey;
    public final BuildCacheOperation operationType;
    @Nullable2(description = "when the work unit related to the build cache operation that disabled the build cache was not captured")
    public final Long workId;
    public final long failureId;

    @JsonCreator
    public BuildCacheRemoteDisabled(String buildCacheIdentifier, String cacheKey, BuildCacheOperation operationType, @Nullable2 Long workId, @ScanParameterMarker long failureId) {
        this.buildCacheIdentifier = buildCacheIdentifier;
        this.cacheKey = cacheKey;
        this.operationType = operationType;
        this.workId = workId;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        BuildCacheRemoteDisabled that = (BuildCacheRemoteDisabled) o;
        // failureId is compared first because it is a cheap primitive. operationType is compared
        // with ==, which works because each enum constant has a single instance. workId uses
        // Objects.equals, so two null ids match.
        return failureId == that.failureId &&
            Objects.equals(buildCacheIdentifier, that.buildCacheIdentifier) &&
            Objects.equals(cacheKey, that.cacheKey) &&
            operationType == that.operationType && Objects.equals(workId, that.workId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares.
        return Objects.hash(buildCacheIdentifier, cacheKey, operationType, workId, failureId);
    }

    @Override
    public String toString() {
        return "BuildCacheRemoteDisabled_1_0{" +
            "buildCacheIdentifier='" + buildCacheIdentifier + '\'' +
            ", cacheKey='" + cacheKey + '\'' +
            ", operationType=" + operationType +
            ", workId=" + workId +
            ", failureId=" + failureId +
            '}';
    }
}
