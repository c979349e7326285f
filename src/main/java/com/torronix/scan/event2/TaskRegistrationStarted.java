package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * <p>Marks the beginning of task registration; match up by ID with a corresponding {@link com.torronix.scan.event2.TaskRegistrationFinished} event.</p>
 * <p>Supported by plugin 1.14 - 3.12:</p>
 * <li>1.14to3.12</li>
 */
@GradleVersions(from = "4.9")
@PluginVersions(from = "1.14", to = "3.12")
public class TaskRegistrationStarted implements ScanMarker {

    public final long id;

    public final String buildPath;

    public final String taskPath;

    @JsonCreator

    /**
     * Construct a new task registration started event
     *
     * @param id the unique identifier for the task
     * @param buildPath the build path for the task
     * @param taskPath the task path
     */

    public TaskRegistrationStarted(@ScanParameterMarker long id,
                                   String buildPath,
                                   String taskPath) {
        this.id = id;
        // Null paths fail immediately in the constructor instead of later in equals or toString.
        this.buildPath = Preconditions2.checkNotNull(buildPath);
        this.taskPath = Preconditions2.checkNotNull(taskPath);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TaskRegistrationStarted other = (TaskRegistrationStarted) o;
        // The id and both paths must all match for two events to be equal.
        return id == other.id &&
            Objects.equals(buildPath, other.buildPath) &&
            Objects.equals(taskPath, other.taskPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, buildPath, taskPath);
    }

    @Override
    public String toString() {
        return "TaskRegistrationStarted_1_0{" +
            "id=" + id +
            ", buildPath='" + buildPath + '\'' +
            ", taskPath='" + taskPath + '\'' +
            '}';
    }
}
