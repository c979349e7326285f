package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanParameterMarker;

/**
 * <p>Some meta information about a task execution.</p>
 * <p>Supported by plugin 2.1 - 3.18:</p>
 * <li>2.1to3.18</li>
 */
@GradleVersions(from = "5.0")
@PluginVersions(from = "2.1", to = "3.18")
public class TaskStartedWithBuildPathNoThread extends TaskStartedWithBuildPath {

    @JsonCreator

    /**
     * Construct a new task started event.
     *
     * @param id  The task ID
     * @param buildPath  the build path that the task was part of. e.g. ":gradle"
     * @param path the path of the task. e.g. ":sub-project-a:compileJava"
     * @param className  the type of the task
     */

    public TaskStartedWithBuildPathNoThread(@ScanParameterMarker long id,
                                            String buildPath,
                                            String path,
                                            String className) {
        // Thread is always null for this event, and the inherited noActions is always false.
        super(id, buildPath, path, className, null);
    }


    @Override
    public String toString() {
        // Printing still includes thread and noActions, which are always null and false here.
        return "TaskStarted_1_5{" +
            "buildPath='" + buildPath + '\'' +
            ", noActions=" + noActions +
            ", thread=" + thread +
            ", id=" + id +
            ", path='" + path + '\'' +
            ", className='" + className + '\'' +
            '}';
    }
}
