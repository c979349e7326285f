package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.configcache.ApplicationParent;

import java.util.Objects;

/**
 * <p>Supported by plugin 3.19:</p>
 * <li>3.19+</li>
 */
@GradleVersions(from = "4.9")
@PluginVersions(from = "3.19")
public class TaskRealizationStartedWithParent extends TaskRealizationStarted {

    /**
     * May be null; subclass of TaskRealizationStarted adding only this field.
     */
    @Nullable2
    public final ApplicationParent parent;

    @JsonCreator

    /**
     * Construct a new task realization started event
     *
     * @param id the unique identifier for the task
     * @param buildPath the build path for the task
     * @param taskPath the task path
     * @param eager whether the task is created eagerly or lazily
     * @param replacement whether the task is a replacement
     * @param parent the parent to this task, can be null
     */

    public TaskRealizationStartedWithParent(@ScanParameterMarker long id,
                                            String buildPath,
                                            String taskPath,
                                            boolean eager,
                                            boolean replacement,
                                            @Nullable2 ApplicationParent parent) {
        // The superclass checks the non-null rules for buildPath and taskPath before the parent is
        // stored.
        super(id, buildPath, taskPath, eager, replacement);
        this.parent = parent;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check means a parent-class instance never equals this subclass, even
        // when all the shared fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        TaskRealizationStartedWithParent other = (TaskRealizationStartedWithParent) o;
        return Objects.equals(parent, other.parent);
    }

    @Override
    public int hashCode() {
        // Mixes the superclass hash with parent so that equal objects produce equal hashes.
        return Objects.hash(super.hashCode(), parent);
    }

    @Override
    public String toString() {
        // Printed with the "_1_1" suffix, marking it as the next shape after
        // TaskRealizationStarted's "_1_0".
        return "TaskRealizationStarted_1_1{" +
            "parent=" + parent +
            ", id=" + id +
            ", buildPath='" + buildPath + '\'' +
            ", taskPath='" + taskPath + '\'' +
            ", eager=" + eager +
            ", replacement=" + replacement +
            '}';
    }
}
