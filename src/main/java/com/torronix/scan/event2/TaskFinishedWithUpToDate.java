/*
 * Extends the caching task event with the build invocation id a result came from, an actionable
 * flag and a list of up-to-date messages. The constructor sends the first seven values to
 * TaskFinishedWithCaching and stores the rest, keeping the message list as returned by
 * Preconditions2.immutableCopy. TaskFinishedWithOriginTime and its subclasses reach this
 * constructor through super, so every deeper task event carries these three fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.telemetry.task.CachingDisabledReason;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.List;
import java.util.Objects;

@GradleVersion(from = "4.0")
@PluginVersion(from = "1.8", to = "1.11")
public class TaskFinishedWithUpToDate extends TaskFinishedWithCaching {
    @Nullable(reason = "when task is not UP_TO_DATE or FROM_CACHE or Task.setDidWork(false) set or information not available from Gradle < 4.0")
    public final String originBuildInvocationId;
    /**
     * actionable is a primitive flag, so it is always true or false and needs no null handling in
     * equals.
     */
    public final boolean actionable;
    public final List<String> upToDateMessages;

    @JsonCreator
    public TaskFinishedWithUpToDate(
            @ScanParameterMarker long id,
            String path,
            TaskOutcome outcome,
            @Nullable String skipMessage,
            boolean cacheable,
            @Nullable CachingDisabledReason cachingDisabledReason,
            @Nullable String cachingDisabledExplanation,
            @Nullable String originBuildInvocationId,
            boolean actionable,
            List<String> upToDateMessages
    ) {
        super(id, path, outcome, skipMessage, cacheable, cachingDisabledReason, cachingDisabledExplanation);
        this.originBuildInvocationId = originBuildInvocationId;
        this.actionable = actionable;
        this.upToDateMessages = Preconditions2.immutableCopy(upToDateMessages);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final TaskFinishedWithUpToDate other = (TaskFinishedWithUpToDate) o;
        // List equality compares element by element in order, so ["a","b"] and ["b","a"] make two
        // otherwise identical events unequal.
        return actionable == other.actionable &&
                Objects.equals(originBuildInvocationId, other.originBuildInvocationId) &&
                Objects.equals(upToDateMessages, other.upToDateMessages);
    }

    @Override
    public int hashCode() {
        // The hash folds in super.hashCode(), which already covers the caching, cacheable, skip
        // message and base fields.
        return Objects.hash(super.hashCode(), originBuildInvocationId, actionable, upToDateMessages);
    }

    @Override
    public String toString() {
        return "TaskFinished_1_4{" +
                "originBuildInvocationId='" + originBuildInvocationId + '\'' +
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
