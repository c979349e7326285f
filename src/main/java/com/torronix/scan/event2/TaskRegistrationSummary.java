package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * <p>A summary of the task registrations.</p>
 * <p>Supported by plugin 3.13:</p>
 * <li>3.13+</li>
 */
@GradleVersions(from = "4.9")
@PluginVersions(from = "3.13")
public class TaskRegistrationSummary implements ScanMarker {

    /**
     * Stored as given; no range check is made, so a negative count is accepted.
     */
    public final int taskCount;

    @JsonCreator

    /**
     * Construct a new task registration summary
     *
     * @param taskCount the count of tasks that have been registered
     */

    public TaskRegistrationSummary(int taskCount) {
        this.taskCount = taskCount;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TaskRegistrationSummary other = (TaskRegistrationSummary) o;
        // The count alone defines equality.
        return taskCount == other.taskCount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskCount);
    }

    @Override
    public String toString() {
        return "TaskRegistrationSummary_1_0{" +
            "taskCount=" + taskCount +
            '}';
    }
}
