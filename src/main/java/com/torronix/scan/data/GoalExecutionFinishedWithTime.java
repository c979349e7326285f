/*
 * Extends GoalExecutionFinished with an optional originExecutionTime and is itself the parent of
 * GoalExecutionFinishedWithStore. Its FormatVersion range of 1.1 to 1.14 sits between the base's
 * 1.0 and the subclass's 1.15 onward. The constructor, equals, hashCode and toString each delegate
 * the six shared fields to the base and then handle the one added field.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.cache.CacheabilityReason;
import com.torronix.scan.model.cache.ExecutionOutcome;

import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.1", until="1.14")
public class GoalExecutionFinishedWithTime
extends GoalExecutionFinished {
    @Nullable2(description="when no original execution time available")
    public final Long originExecutionTime;

    /**
     * originExecutionTime comes third in the argument list but is not passed to the base
     * constructor. It is the only field this class assigns itself.
     */
    @JsonCreator
    public GoalExecutionFinishedWithTime(@ScanParameterMarker long id, @Nullable2 String originBuildInvocationId, @Nullable2 Long originExecutionTime, ExecutionOutcome outcome, @Nullable2 CacheabilityReason cachingDisabledReasonCategory, @Nullable2 String nonCacheableReason, @Nullable2 @ScanParameterMarker Long failureId) {
        super(id, originBuildInvocationId, outcome, cachingDisabledReasonCategory, nonCacheableReason, failureId);
        this.originExecutionTime = originExecutionTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match keeps a WithTime record from equalling a WithStore subclass instance,
        // even when every shared field matches.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GoalExecutionFinishedWithTime other = (GoalExecutionFinishedWithTime)o;
        return Objects.equals(this.originExecutionTime, other.originExecutionTime);
    }

    @Override
    public int hashCode() {
        // Combines the base hash with originExecutionTime; a null time contributes 0, giving 31 *
        // (31 + base hash).
        return Objects.hash(super.hashCode(), this.originExecutionTime);
    }

    @Override
    public String toString() {
        return "MvnGoalExecutionFinished_1_1{originExecutionTime=" + this.originExecutionTime + ", id=" + this.id + ", originBuildInvocationId='" + this.originBuildInvocationId + '\'' + ", outcome=" + this.outcome + ", cachingDisabledReasonCategory=" + this.cachingDisabledReasonCategory + ", nonCacheableReason='" + this.nonCacheableReason + '\'' + ", failureId=" + this.failureId + '}';
    }
}
