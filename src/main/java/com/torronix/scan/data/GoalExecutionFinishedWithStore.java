/*
 * Adds an optional storeEnabled flag on top of GoalExecutionFinishedWithTime, forming the third
 * level of the finished-record chain. Its FormatVersion has no upper bound and starts at 1.15,
 * right after its parent's 1.1 to 1.14 range. Equality, hashing and the text form extend the
 * parent's with the one extra field.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.model.cache.CacheabilityReason;
import com.torronix.scan.model.cache.ExecutionOutcome;

import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.15")
public class GoalExecutionFinishedWithStore extends GoalExecutionFinishedWithTime {
    @Nullable2(description="when not explicitly set")
    public final Boolean storeEnabled;

    /**
     * Forwards every field except storeEnabled to the parent constructor, so outcome still goes
     * through the base class's Preconditions2.nonNull call. storeEnabled stays null when not
     * explicitly set.
     */
    @JsonCreator
	public GoalExecutionFinishedWithStore(long id, @Nullable2 String originBuildInvocationId, @Nullable2 Long originExecutionTime, ExecutionOutcome outcome, @Nullable2 CacheabilityReason cachingDisabledReasonCategory, @Nullable2 String nonCacheableReason, @Nullable2 Long failureId, @Nullable2 Boolean storeEnabled) {
		super(id, originBuildInvocationId, originExecutionTime, outcome, cachingDisabledReasonCategory, nonCacheableReason, failureId);
        this.storeEnabled = storeEnabled;
	}

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        // The class check above already guarantees o is a GoalExecutionFinishedWithStore, so
        // super.equals covers all inherited fields and only storeEnabled is left to compare.
        if (!super.equals(o)) {
            return false;
        }
        GoalExecutionFinishedWithStore other = (GoalExecutionFinishedWithStore)o;
        return Objects.equals(this.storeEnabled, other.storeEnabled);
    }

    @Override
    public int hashCode() {
        // Folds the parent hash in as a single value: with parent hash h and a null storeEnabled
        // this gives 31 * (31 + h).
        return Objects.hash(super.hashCode(), this.storeEnabled);
    }

    @Override
    public String toString() {
        return "MvnGoalExecutionFinished_1_2{storeEnabled=" + this.storeEnabled + ", originExecutionTime=" + this.originExecutionTime + ", id=" + this.id + ", originBuildInvocationId='" + this.originBuildInvocationId + '\'' + ", outcome=" + this.outcome + ", cachingDisabledReasonCategory=" + this.cachingDisabledReasonCategory + ", nonCacheableReason='" + this.nonCacheableReason + '\'' + ", failureId=" + this.failureId + '}';
    }
}
