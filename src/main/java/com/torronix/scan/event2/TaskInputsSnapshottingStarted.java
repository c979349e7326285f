package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * <p>Sent when a task begins snapshotting its inputs.</p>
 * <p>Supported by plugin 2.1:</p>
 * <li>2.1+</li>
 */
@GradleVersions(from = "4.0")
@PluginVersions(from = "2.1")
public class TaskInputsSnapshottingStarted implements ScanMarker {

    /**
     * Identifies the task whose input snapshotting began; it is the only field, so equality and
     * hashing depend on it alone.
     */
    public final long taskId;

    @JsonCreator

    /**
     * Construct a new task inputs snapshotting started event
     *
     * @param task the id of the task
     */

    public TaskInputsSnapshottingStarted(@ScanParameterMarker long task) {this.taskId = task;}


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TaskInputsSnapshottingStarted other = (TaskInputsSnapshottingStarted) o;
        return taskId == other.taskId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId);
    }

    @Override
    public String toString() {
        // The "_1_0" suffix in the printed name differs from the class name; the text is for
        // display and does not control serialization.
        return "TaskInputsSnapshottingStarted_1_0{" +
            "task=" + taskId +
            '}';
    }
}
