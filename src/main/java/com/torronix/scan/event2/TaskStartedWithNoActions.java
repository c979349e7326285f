package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * <p>Some meta information about a task execution.</p>
 * <p>Supported by plugin 1.5 - 1.16:</p>
 * <li>1.5to1.16</li>
 */
@GradleVersions(from = "2.0", to = "3.5")
@PluginVersions(from = "1.5", to = "1.16")
public class TaskStartedWithNoActions extends TaskStartedWithThread {

    /**
     * A primitive value, so it is always present; subclasses that lack the flag pass false.
     */
    @GradleVersions(from = "2.0", to = "3.5")
    @PluginVersions(from = "1.5", to = "1.7")
    public final boolean noActions;

    @JsonCreator

    /**
     * Construct a new task started event.
     *
     * @param id  The task ID
     * @param path the path of the task. e.g. ":sub-project-a:compileJava"
     * @param className  the type of the task
     * @param thread  the thread to which the task was assigned
     * @param noActions  set when the task does not have any actions attached
     */

    public TaskStartedWithNoActions(@ScanParameterMarker long id,
                                    String path,
                                    String className,
                                    @Nullable2 Long thread,
                                    boolean noActions) {
        // Thread may still be null here; only path and className are checked by the superclasses.
        super(id, path, className, thread);
        this.noActions = noActions;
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

        TaskStartedWithNoActions other = (TaskStartedWithNoActions) o;
        // Compared only after super.equals has matched id, path, className and thread.
        return noActions == other.noActions;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), noActions);
    }

    @Override
    public String toString() {
        return "TaskStarted_1_2{" +
            "noActions=" + noActions +
            ", thread=" + thread +
            ", id=" + id +
            ", path='" + path + '\'' +
            ", className='" + className + '\'' +
            '}';
    }
}
