package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * <p>Match up by ID with a corresponding {@link com.torronix.scan.event2.TaskRegistrationStarted} event.</p>
 * <p>Supported by plugin 1.14 - 3.12:</p>
 * <li>1.14to3.12</li>
 */
@GradleVersions(from = "4.9")
@PluginVersions(from = "1.14", to = "3.12")
public class TaskRegistrationFinished implements ScanMarker {

    /**
     * Matches the id of the TaskRegistrationStarted event that opened this registration.
     */
    public final long id;

    @JsonCreator

    /**
     * Construct a new task registration finished event
     *
     * @param id the unique identifier for the task
     */

    public TaskRegistrationFinished(@ScanParameterMarker long id) {this.id = id;}


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TaskRegistrationFinished other = (TaskRegistrationFinished) o;
        // The id is the only field, so it alone decides equality and the hash.
        return id == other.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "TaskRegistrationFinished_1_0{" +
            "id=" + id +
            '}';
    }
}
