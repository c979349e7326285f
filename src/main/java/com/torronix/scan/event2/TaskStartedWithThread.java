package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * <p>Some meta information about a task execution.</p>
 * <p>Supported by plugin 1.4:</p>
 * <li>1.4</li>
 */
@GradleVersions(from = "2.0", to = "3.5")
@PluginVersions(from = "1.4", to = "1.4")
public class TaskStartedWithThread extends TaskStarted {

    /**
     * Null when the plugin version is 2.1+
     */
    @GradleVersions(from = "2.0", to = "4.10")
    @PluginVersions(from = "1.4", to = "2.0")
    @Nullable2(value = "when plugin version is 2.1+")
    public final Long thread;

    /**
     * The thread may be null, and Objects.equals treats two null threads as equal.
     */
    @JsonCreator

    /**
     * Construct a new task started event.
     *
     * @param id  The task ID
     * @param path the path of the task. e.g. ":sub-project-a:compileJava"
     * @param className  the type of the task
     * @param thread  the thread to which the task was assigned
     */

    public TaskStartedWithThread(@ScanParameterMarker long id,
                                 String path,
                                 String className,
                                 @Nullable2 Long thread) {
        // The superclass enforces the non-null rules for path and className.
        super(id, path, className);
        this.thread = thread;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact-class comparison keeps equals symmetric across the TaskStarted hierarchy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        TaskStartedWithThread other = (TaskStartedWithThread) o;
        return Objects.equals(thread, other.thread);
    }

    @Override
    public int hashCode() {
        // Builds on super.hashCode() so the inherited fields still contribute to the hash.
        return Objects.hash(super.hashCode(), thread);
    }

    @Override
    public String toString() {
        return "TaskStarted_1_1{" +
            "thread=" + thread +
            ", id=" + id +
            ", path='" + path + '\'' +
            ", className='" + className + '\'' +
            '}';
    }
}
