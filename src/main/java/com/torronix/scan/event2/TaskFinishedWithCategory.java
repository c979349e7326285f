/*
 * Task finished event that replaces the CachingDisabledReason value with a plain string category
 * and keeps every other field of the origin time event. Its constructor takes the same arguments
 * as the parent except at that position, passes null upward for the reason and stores the category
 * string itself. Equality and hashing add only the category to the inherited comparison.
 * TaskFinishedWithSkipReason builds on this class in the same way.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.List;
import java.util.Objects;

@GradleVersion(from = "5.0")
@PluginVersion(from = "2.0", to = "3.11")
public class TaskFinishedWithCategory extends TaskFinishedWithOriginTime {
    @Nullable(reason = "when task is cacheable")
    public final String cachingDisabledReasonCategory;


    @JsonCreator
    public TaskFinishedWithCategory(
            @ScanParameterMarker long id,
            String path,
            TaskOutcome outcome,
            @Nullable String skipMessage,
            boolean cacheable,
            @Nullable String cachingDisabledReasonCategory,
            @Nullable String cachingDisabledExplanation,
            @Nullable String originBuildInvocationId,
            @Nullable Long originExecutionTime,
            boolean actionable,
            List<String> upToDateMessages
    ) {
        // The sixth argument is the literal null, so cachingDisabledReason is null in every
        // instance of this class and its subclasses, and toString prints it as null. The reason is
        // carried by cachingDisabledReasonCategory instead.
        super(
                id,
                path,
                outcome,
                skipMessage,
                cacheable,
                null,
                cachingDisabledExplanation,
                originBuildInvocationId,
                originExecutionTime,
                actionable,
                upToDateMessages
        );
        this.cachingDisabledReasonCategory = cachingDisabledReasonCategory;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final TaskFinishedWithCategory other = (TaskFinishedWithCategory) o;
        // Because the inherited reason is always null here, the category string is the only
        // caching reason field that can make two instances differ.
        return Objects.equals(cachingDisabledReasonCategory, other.cachingDisabledReasonCategory);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), cachingDisabledReasonCategory);
    }

    @Override
    public String toString() {
        return "TaskFinished_1_6{" +
                "cachingDisabledReasonCategory='" + cachingDisabledReasonCategory + '\'' +
                ", originExecutionTime=" + originExecutionTime +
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
