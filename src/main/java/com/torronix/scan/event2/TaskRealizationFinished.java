package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * <p>Match up by ID with a corresponding {@link com.torronix.scan.event2.TaskRealizationStarted} event.</p>
 * <p>Supported by plugin 1.14:</p>
 * <li>1.14+</li>
 */
@GradleVersions(from = "4.9")
@PluginVersions(from = "1.14")
public class TaskRealizationFinished implements ScanMarker {

    /**
     * Matches the id of the TaskRealizationStarted event that opened this realization.
     */
    public final long id;

    @JsonCreator

    /**
     * Construct a new task realization finished event
     *
     * @param id the unique identifier for the task
     */

    public TaskRealizationFinished(@ScanParameterMarker long id) {this.id = id;}


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TaskRealizationFinished other = (TaskRealizationFinished) o;
        // The id alone decides equality, so any two finish events for the same task are equal.
        return id == other.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "TaskRealizationFinished_1_0{" +
            "id=" + id +
            '}';
    }
}
