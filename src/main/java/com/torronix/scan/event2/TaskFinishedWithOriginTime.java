/*
 * Adds an optional origin execution time, held as a boxed Long, to the up-to-date task event. Its
 * constructor takes one more argument than the parent, passes the other ten through in the same
 * order and keeps originExecutionTime for itself. Equality requires the inherited fields to match
 * and then compares the time. The hash folds the inherited hash together with the time.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.telemetry.task.CachingDisabledReason;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.List;
import java.util.Objects;

@GradleVersion(from = "4.0")
@PluginVersion(from = "1.12", to = "1.16")
public class TaskFinishedWithOriginTime extends TaskFinishedWithUpToDate {
    /**
     * The time is held as a Long rather than a long, so null can be stored when no time is given.
     */
    @Nullable(reason = "when no original execution time available")
    public final Long originExecutionTime;

    @JsonCreator
    public TaskFinishedWithOriginTime(
            @ScanParameterMarker long id,
            String path,
            TaskOutcome outcome,
            @Nullable String skipMessage,
            boolean cacheable,
            @Nullable CachingDisabledReason cachingDisabledReason,
            @Nullable String cachingDisabledExplanation,
            @Nullable String originBuildInvocationId,
            @Nullable Long originExecutionTime,
            boolean actionable,
            List<String> upToDateMessages
    ) {
        // The argument list skips originExecutionTime between originBuildInvocationId and
        // actionable to match the parent constructor, which has no time parameter.
        super(
                id,
                path,
                outcome,
                skipMessage,
                cacheable,
                cachingDisabledReason,
                cachingDisabledExplanation,
                originBuildInvocationId,
                actionable,
                upToDateMessages
        );
        this.originExecutionTime = originExecutionTime;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final TaskFinishedWithOriginTime other = (TaskFinishedWithOriginTime) o;
        // Objects.equals compares the Long values rather than the boxes, so two separately boxed
        // times of 1500 are equal, and two nulls are equal too.
        return Objects.equals(originExecutionTime, other.originExecutionTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), originExecutionTime);
    }

    @Override
    public String toString() {
        return "TaskFinished_1_5{" +
                "originExecutionTime=" + originExecutionTime +
                ", originBuildInvocationId='" + originBuildInvocationId + '\'' +
                ", actionable=" + actionable +
                ", upToDateMessages=" + upToDateMessages +
                ", cachingDisabledReason=" + cachingDisabledReason +
                ", cachingDisabledExplanation='" + cachingDisabledExplanation + '\'' +
                ", cacheable=" + cacheable +
                ", skipMessage='" + skipMessage + '\'' +
                ", id=" + eventId +
                ", path='" + taskPath + '\'' +
                ", outcome=" + outcome +
                '}';
    }
}
