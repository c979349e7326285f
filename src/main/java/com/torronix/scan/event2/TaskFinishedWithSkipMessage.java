/*
 * Adds an optional skip message to the base task finished event and limits when it may be set. The
 * base constructor runs first; then the message is stored and checked against the outcome.
 * Equality and hashing extend the base versions with the message.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.Objects;

@GradleVersion(from = "2.0", to = "3.5")
@PluginVersion(from = "1.1", to = "1.2")
public class TaskFinishedWithSkipMessage extends TaskFinished {
    @Nullable(reason = "when skip message maps to a specific task outcome")
    public final String skipMessage;

    @JsonCreator
    public TaskFinishedWithSkipMessage(
            @ScanParameterMarker long id,
            String path,
            TaskOutcome outcome,
            @Nullable String skipMessage
    ) {
        super(id, path, outcome);
        this.skipMessage = skipMessage;
        // A message is allowed only with the AVOIDED_FOR_UNKNOWN_REASON outcome. A null message
        // passes for any outcome, while a non-null message with any other outcome fails. The
        // lambda supplies both values for the message.
        Preconditions2.checkArgument(
                skipMessage == null || outcome == TaskOutcome.AVOIDED_FOR_UNKNOWN_REASON,
                () -> skipMessage + ", " + outcome
        );
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final TaskFinishedWithSkipMessage other = (TaskFinishedWithSkipMessage) o;
        return Objects.equals(skipMessage, other.skipMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), skipMessage);
    }

    @Override
    public String toString() {
        return "TaskFinished_1_1{" +
                "skipMessage='" + skipMessage + '\'' +
                ", id=" + eventId +
                ", path='" + taskPath + '\'' +
                ", outcome=" + outcome +
                '}';
    }
}
