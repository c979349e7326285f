package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

/**
 * <p>Some meta information about a task execution.</p>
 * <p>Supported by plugin 1.8 - 1.10:</p>
 * <li>1.8to1.10</li>
 */
@GradleVersions(from = "4.0")
@PluginVersions(from = "1.8", to = "1.10")
public class TaskStartedWithoutActions extends TaskStartedWithNoActions {

    @JsonCreator

    /**
     * Construct a new task started event.
     *
     * @param id  The task ID
     * @param path the path of the task. e.g. ":sub-project-a:compileJava"
     * @param className  the type of the task
     * @param thread  the thread to which the task was assigned
     */

    public TaskStartedWithoutActions(@ScanParameterMarker long id,
                                     String path,
                                     String className,
                                     @Nullable2 Long thread) {
        // Always passes noActions as false, so every instance reports false for this flag.
        super(id, path, className, thread, false);
    }


    @Override
    public String toString() {
        // Only the printed name changes here; equals and hashCode are inherited from
        // TaskStartedWithNoActions.
        return "TaskStarted_1_3{" +
            "noActions=" + noActions +
            ", thread=" + thread +
            ", id=" + id +
            ", path='" + path + '\'' +
            ", className='" + className + '\'' +
            '}';
    }
}
