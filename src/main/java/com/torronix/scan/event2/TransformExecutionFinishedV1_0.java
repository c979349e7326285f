/*
 * Captures how a transform execution ended: its event id, an optional failure id, a required
 * outcome, optional execution reasons, optional caching-disabled details, and optional origin
 * build and time data. All fields are public and final and are set once by the constructor. equals
 * and hashCode cover all eight fields in the same order, and the V1_1 subclass builds on them to
 * add a cache key. toString quotes the string fields, so a null prints as 'null'.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.outcome.TaskOutcome;

import java.util.List;
import java.util.Objects;

@MinimumVersion(value = "8.3")
@VersionRange(since = "3.16", until = "3.16")
public class TransformExecutionFinishedV1_0 implements ScanMarker {
    public final long eventId;
    @Nullable2(reason = "when the transform execution is successful")
    public final Long failureId;
    public final TaskOutcome outcome;

    @Nullable2(reason = "when the transform execution failed in an unexpected way")
    public final List<String> executionReasons;
    @Nullable2(reason = "when the transform execution is cacheable")
    public final String cachingDisabledReasonCategory;
    @Nullable2(reason = "when the transform execution is cacheable")
    public final String cachingDisabledExplanation;
    @Nullable2(reason = "when the transform execution is not UP_TO_DATE or FROM_CACHE")
    public final String originBuildInvocationId;
    @Nullable2(reason = "when no original execution time is available")
    public final Long originExecutionTime;


    @JsonCreator
    public TransformExecutionFinishedV1_0(@ScanParameterMarker long id,
                                          @Nullable2 @ScanParameterMarker Long failureId,
                                          TaskOutcome outcome,
                                          @Nullable2 List<String> executionReasons,
                                          @Nullable2 String cachingDisabledReasonCategory,
                                          @Nullable2 String cachingDisabledExplanation,
                                          @Nullable2 String originBuildInvocationId,
                                          @Nullable2 Long originExecutionTime) {
        this.eventId = id;
        this.failureId = failureId;
        // outcome is the only argument passed through Preconditions2.checkNotNull. failureId and
        // the origin fields may be null, depending on how the execution ended.
        this.outcome = Preconditions2.checkNotNull(outcome);
        // executionReasons goes through Preconditions2.nullableCopy rather than being assigned
        // directly like the other reference arguments. List.equals later compares its elements in
        // order.
        this.executionReasons = Preconditions2.nullableCopy(executionReasons);
        this.cachingDisabledReasonCategory = cachingDisabledReasonCategory;
        this.cachingDisabledExplanation = cachingDisabledExplanation;
        this.originBuildInvocationId = originBuildInvocationId;
        this.originExecutionTime = originExecutionTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransformExecutionFinishedV1_0 that = (TransformExecutionFinishedV1_0) o;
        // outcome is compared with ==, while each nullable reference uses Objects.equals. eventId
        // alone does not decide equality, so two events with the same id but different outcomes
        // are unequal.
        return eventId == that.eventId && Objects.equals(failureId, that.failureId) && outcome == that.outcome && Objects.equals(executionReasons, that.executionReasons) && Objects.equals(cachingDisabledReasonCategory, that.cachingDisabledReasonCategory) && Objects.equals(cachingDisabledExplanation, that.cachingDisabledExplanation) && Objects.equals(originBuildInvocationId, that.originBuildInvocationId) && Objects.equals(originExecutionTime, that.originExecutionTime);
    }

    @Override
    public int hashCode() {
        // Objects.hash lists the fields in the same order as equals and maps null fields to 0.
        return Objects.hash(eventId, failureId, outcome, executionReasons, cachingDisabledReasonCategory, cachingDisabledExplanation, originBuildInvocationId, originExecutionTime);
    }

    @Override
    public String toString() {
        return "TransformExecutionFinished_1_0{" +
            "id=" + eventId +
            ", failureId=" + failureId +
            ", outcome=" + outcome +
            ", executionReasons=" + executionReasons +
            ", cachingDisabledReasonCategory='" + cachingDisabledReasonCategory + '\'' +
            ", cachingDisabledExplanation='" + cachingDisabledExplanation + '\'' +
            ", originBuildInvocationId='" + originBuildInvocationId + '\'' +
            ", originExecutionTime=" + originExecutionTime +
            '}';
    }
}
