package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * <p>Supported by plugin 1.14 - 3.18:</p>
 * <li>1.14to3.18</li>
 */
@GradleVersions(from = "4.9")
@PluginVersions(from = "1.14", to = "3.18")
public class TaskRealizationStarted implements ScanMarker {

    public final long id;

    public final String buildPath;

    public final String taskPath;

    /**
     * True for eager creation and false for lazy creation, as stated in the constructor docs.
     */
    public final boolean eager;

    public final boolean replacement;

    @JsonCreator

    /**
     * Construct a new task realization started event
     *
     * @param id the unique identifier for the task
     * @param buildPath the build path for the task
     * @param taskPath the task path
     * @param eager whether the task is created eagerly or lazily
     * @param replacement whether the task is a replacement
     */

    public TaskRealizationStarted(@ScanParameterMarker long id,
                                  String buildPath,
                                  String taskPath,
                                  boolean eager,
                                  boolean replacement) {
        this.id = id;
        // Both paths are rejected when null at construction, so equals and toString can assume
        // they are present.
        this.buildPath = Preconditions2.checkNotNull(buildPath);
        this.taskPath = Preconditions2.checkNotNull(taskPath);
        this.eager = eager;
        this.replacement = replacement;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TaskRealizationStarted other = (TaskRealizationStarted) o;
        // The primitive fields are compared first and the strings after them; every field takes
        // part.
        return id == other.id &&
            eager == other.eager &&
            replacement == other.replacement &&
            Objects.equals(buildPath, other.buildPath) &&
            Objects.equals(taskPath, other.taskPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, buildPath, taskPath, eager, replacement);
    }

    @Override
    public String toString() {
        return "TaskRealizationStarted_1_0{" +
            "id=" + id +
            ", buildPath='" + buildPath + '\'' +
            ", taskPath='" + taskPath + '\'' +
            ", eager=" + eager +
            ", replacement=" + replacement +
            '}';
    }
}
