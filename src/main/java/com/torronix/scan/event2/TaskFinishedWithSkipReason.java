/*
 * Adds an optional skip reason message on top of the category task event and leaves every
 * inherited field and check unchanged. The constructor forwards its first eleven arguments to
 * TaskFinishedWithCategory in the same order and stores the last one itself, so the inherited
 * cachingDisabledReason stays null here too. Equality needs an exact class match, equal inherited
 * fields and an equal skip reason message. The hash combines the inherited hash with that message.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.List;
import java.util.Objects;

@GradleVersion(from = "5.0")
@PluginVersion(from = "3.12", to = "3.16")
public class TaskFinishedWithSkipReason extends TaskFinishedWithCategory {
    @Nullable(reason = "if the task was not skipped or Gradle versions <7.6 are used")
    public final String skipReasonMessage;

    /**
     * Two skip texts exist side by side. The inherited check limits skipMessage to the
     * AVOIDED_FOR_UNKNOWN_REASON outcome, while skipReasonMessage is stored without any check.
     */
    @JsonCreator
    public TaskFinishedWithSkipReason(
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
            List<String> upToDateMessages,
            @Nullable String skipReasonMessage
    ) {
        super(
                id,
                path,
                outcome,
                skipMessage,
                cacheable,
                cachingDisabledReasonCategory,
                cachingDisabledExplanation,
                originBuildInvocationId,
                originExecutionTime,
                actionable,
                upToDateMessages
        );
        this.skipReasonMessage = skipReasonMessage;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final TaskFinishedWithSkipReason other = (TaskFinishedWithSkipReason) o;
        // Objects.equals treats two null messages as equal, so events without a skip reason differ
        // only in their inherited fields.
        return Objects.equals(skipReasonMessage, other.skipReasonMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), skipReasonMessage);
    }

    @Override
    public String toString() {
        // The text lists this class's field first and then the inherited fields, from the most
        // recently added down to id, path and outcome.
        return "TaskFinished_1_7{" +
                "skipReasonMessage='" + skipReasonMessage + '\'' +
                ", cachingDisabledReasonCategory='" + cachingDisabledReasonCategory + '\'' +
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
