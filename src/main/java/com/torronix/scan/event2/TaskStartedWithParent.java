package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.configcache.ApplicationParent;

import java.util.Objects;

/**
 * <p>Some meta information about a task execution.</p>
 * <p>Supported by plugin 3.19:</p>
 * <li>3.19+</li>
 */
@GradleVersions(from = "5.0")
@PluginVersions(from = "3.19")
public class TaskStartedWithParent extends TaskStartedWithBuildPathNoThread {

    /**
     * May be null; the newest task-started variant, which adds only this field.
     */
    @Nullable2
    public final ApplicationParent parent;

    @JsonCreator

    /**
     * Construct a new task started event.
     *
     * @param id the id of the task
     * @param buildPath the build path that the task was part of. e.g. ":gradle"
     * @param path the path of the task. e.g. ":sub-project-a:compileJava"
     * @param className the type of the task
     * @param parent the parent of the task
     */

    public TaskStartedWithParent(@ScanParameterMarker long id,
                                 String buildPath,
                                 String path,
                                 String className,
                                 @Nullable2 ApplicationParent parent) {
        // Inherits the null thread and false noActions from TaskStartedWithBuildPathNoThread.
        super(id, buildPath, path, className);
        this.parent = parent;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        TaskStartedWithParent other = (TaskStartedWithParent) o;
        return Objects.equals(parent, other.parent);
    }

    @Override
    public int hashCode() {
        // Combines the whole inherited hash with parent.
        return Objects.hash(super.hashCode(), parent);
    }

    @Override
    public String toString() {
        return "TaskStarted_1_6{" +
            "parent=" + parent +
            ", buildPath='" + buildPath + '\'' +
            ", noActions=" + noActions +
            ", thread=" + thread +
            ", id=" + id +
            ", path='" + path + '\'' +
            ", className='" + className + '\'' +
            '}';
    }
}
