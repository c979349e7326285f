/*
 * Adds a nullable build-cache key, held as a byte array, to the V1_0 transform-finished record,
 * and passes every other argument unchanged to the parent constructor. Arrays do not override
 * equals, hashCode or toString, so each of those methods here uses the java.util.Arrays helpers
 * for the new field and defers to the parent for the rest.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.outcome.TaskOutcome;

import java.util.Arrays;
import java.util.List;

@MinimumVersion(value = "8.3")
@VersionRange(since = "3.17")
public class TransformExecutionFinishedV1_1 extends TransformExecutionFinishedV1_0 {
    @Nullable2(reason = "when originBuildInvocationId is null or Gradle < 8.7")
    public final byte[] originBuildCacheKey;

    /**
     * originBuildCacheKey sits between originBuildInvocationId and originExecutionTime in this
     * parameter list. That position differs from the parent's order, so callers must follow this
     * constructor's order.
     */
    @JsonCreator
    public TransformExecutionFinishedV1_1(@ScanParameterMarker long id,
                                          @Nullable2 Long failureId,
                                          TaskOutcome outcome,
                                          @Nullable2 List<String> executionReasons,
                                          @Nullable2 String cachingDisabledReasonCategory,
                                          @Nullable2 String cachingDisabledExplanation,
                                          @Nullable2 String originBuildInvocationId,
                                          @Nullable2 byte[] originBuildCacheKey,
                                          @Nullable2 Long originExecutionTime) {
        super(id, failureId, outcome, executionReasons, cachingDisabledReasonCategory, cachingDisabledExplanation, originBuildInvocationId, originExecutionTime);
        // The array reference is stored as passed, so the event and its caller share the same
        // array.
        this.originBuildCacheKey = originBuildCacheKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TransformExecutionFinishedV1_1 that = (TransformExecutionFinishedV1_1) o;
        // Arrays.equals compares contents: two distinct arrays holding the same bytes match, and
        // two null keys match as well.
        return Arrays.equals(originBuildCacheKey, that.originBuildCacheKey);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode(null) is 0, so a null key leaves the result at 31 times the parent hash.
        return 31 * super.hashCode() + Arrays.hashCode(originBuildCacheKey);
    }

    @Override
    public String toString() {
        return "TransformExecutionFinished_1_1{" +
            "id=" + eventId +
            ", failureId=" + failureId +
            ", outcome=" + outcome +
            ", executionReasons=" + executionReasons +
            ", cachingDisabledReasonCategory='" + cachingDisabledReasonCategory + '\'' +
            ", cachingDisabledExplanation='" + cachingDisabledExplanation + '\'' +
            ", originBuildInvocationId='" + originBuildInvocationId + '\'' +
            ", originExecutionTime=" + originExecutionTime +
            ", originBuildCacheKey=" + Arrays.toString(originBuildCacheKey) +
            '}';
    }
}
