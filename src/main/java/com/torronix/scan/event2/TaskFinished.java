/*
 * Base of a chain of task finished events, holding the event id, the task path and its outcome.
 * Each subclass adds fields, calls this constructor first and chains equals and hashCode through
 * super. The path and outcome go through Preconditions2.checkNotNull, while the id is stored as
 * given.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.Objects;

@GradleVersion(from = "2.0", to = "3.5")
@PluginVersion(from = "1.0", to = "1.0")
public class TaskFinished implements ScanMarker {
    public final long eventId;
    public final String taskPath;
    public final TaskOutcome outcome;

    @JsonCreator
    public TaskFinished(@ScanParameterMarker long id, @JsonProperty("taskPath") String path, TaskOutcome outcome) {
        this.eventId = id;
        this.taskPath = Preconditions2.checkNotNull(path);
        this.outcome = Preconditions2.checkNotNull(outcome);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final TaskFinished other = (TaskFinished) o;
        return eventId == other.eventId &&
                Objects.equals(taskPath, other.taskPath) &&
                outcome == other.outcome;
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, taskPath, outcome);
    }

    @Override
    public String toString() {
        // The text labels eventId as id and taskPath as path, so these labels differ from the
        // field names.
        return "TaskFinished_1_0{" +
                "id=" + eventId +
                ", path='" + taskPath + '\'' +
                ", outcome=" + outcome +
                '}';
    }
}
