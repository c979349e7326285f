package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * <p>Some meta information about a task execution.</p>
 * <p>Supported by plugin 1.11 - 2.0:</p>
 * <li>1.11to2.0</li>
 */
@GradleVersions(from = "4.0")
@PluginVersions(from = "1.11", to = "2.0")
public class TaskStartedWithBuildPath extends TaskStartedWithoutActions {

    /**
     * Not null-checked, unlike path; may be null, and comparison is null-safe.
     */
    public final String buildPath;

    @JsonCreator

    /**
     * Construct a new task started event.
     *
     * @param id  The task ID
     * @param buildPath  the build path that the task was part of. e.g. ":gradle"
     * @param path the path of the task. e.g. ":sub-project-a:compileJava"
     * @param className  the type of the task
     * @param thread  the thread to which the task was assigned
     */

    public TaskStartedWithBuildPath(@ScanParameterMarker long id,
                                    String buildPath,
                                    String path,
                                    String className,
                                    @Nullable2 Long thread) {
        super(id, path, className, thread);
        // Assigned after super(), so the inherited fields are already validated by the time
        // buildPath is set.
        this.buildPath = buildPath;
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

        TaskStartedWithBuildPath other = (TaskStartedWithBuildPath) o;
        // Compared after all inherited fields have matched.
        return Objects.equals(buildPath, other.buildPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), buildPath);
    }

    @Override
    public String toString() {
        return "TaskStarted_1_4{" +
            "buildPath='" + buildPath + '\'' +
            ", noActions=" + noActions +
            ", thread=" + thread +
            ", id=" + id +
            ", path='" + path + '\'' +
            ", className='" + className + '\'' +
            '}';
    }
}
