/*
 * Immutable record of one goal execution finishing, keyed by id, carrying its outcome, optional
 * cache-origin details, caching-disabled reason and failure reference. Jackson builds it through
 * the annotated constructor, and equals, hashCode and toString cover all six fields.
 * GoalExecutionFinishedWithTime extends this record and is in turn extended by
 * GoalExecutionFinishedWithStore, each adding one field on top.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.cache.CacheabilityReason;
import com.torronix.scan.model.cache.ExecutionOutcome;

import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.0", until="1.0")
public class GoalExecutionFinished implements ScanMarker {
    public final long id;

    @Nullable2(description="when the goal execution outcome is not FROM_CACHE")
    public final String originBuildInvocationId;

    public final ExecutionOutcome outcome;

    @Nullable2(description="when the goal execution is cacheable")
    public final CacheabilityReason cachingDisabledReasonCategory;

    @Nullable2(description="when the goal execution is cacheable")
    public final String nonCacheableReason;

    @Nullable2
    public final Long failureId;

    /**
     * Jackson uses this constructor when deserializing. outcome is the only argument passed
     * through Preconditions2.nonNull; the other references are stored as given, so a null there is
     * an accepted value.
     */
    @JsonCreator
    public GoalExecutionFinished(@ScanParameterMarker long id, @Nullable2 String originBuildInvocationId, ExecutionOutcome outcome, @Nullable2 CacheabilityReason cachingDisabledReasonCategory, @Nullable2 String nonCacheableReason, @Nullable2 @ScanParameterMarker Long failureId) {
        this.id = id;
        this.originBuildInvocationId = originBuildInvocationId;
        this.outcome = Preconditions2.nonNull(outcome);
        this.cachingDisabledReasonCategory = cachingDisabledReasonCategory;
        this.nonCacheableReason = nonCacheableReason;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() is used rather than instanceof, so a GoalExecutionFinishedWithTime with
        // identical base fields is never equal to a plain GoalExecutionFinished, and equals stays
        // symmetric across the subclass chain.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        GoalExecutionFinished other = (GoalExecutionFinished)o;
        // outcome and cachingDisabledReasonCategory are compared by reference with ==; the
        // nullable strings and the boxed failureId go through Objects.equals, which compares Long
        // by value and treats two nulls as equal.
        return this.id == other.id && Objects.equals(this.originBuildInvocationId, other.originBuildInvocationId) && this.outcome == other.outcome && this.cachingDisabledReasonCategory == other.cachingDisabledReasonCategory && Objects.equals(this.nonCacheableReason, other.nonCacheableReason) && Objects.equals(this.failureId, other.failureId);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal records share a hash; the
        // primitive id is boxed for Objects.hash.
        return Objects.hash(this.id, this.originBuildInvocationId, this.outcome, this.cachingDisabledReasonCategory, this.nonCacheableReason, this.failureId);
    }

    @Override
    public String toString() {
        // Nullable strings print inside quotes, so a null shows as 'null' and looks the same as
        // the text null.
        return "MvnGoalExecutionFinished_1_0{id=" + this.id + ", originBuildInvocationId='" + this.originBuildInvocationId + '\'' + ", outcome=" + this.outcome + ", cachingDisabledReasonCategory=" + this.cachingDisabledReasonCategory + ", nonCacheableReason='" + this.nonCacheableReason + '\'' + ", failureId=" + this.failureId + '}';
    }
}
