package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * <p>Some meta information about a task execution.</p>
 * <p>Supported by plugin 1.0 - 1.3:</p>
 * <li>1.0to1.3</li>
 */
@GradleVersions(from = "2.0", to = "3.5")
@PluginVersions(from = "1.0", to = "1.3")
public class TaskStarted implements ScanMarker {

    public final long id;

    public final String path;

    public final String className;

    @JsonCreator

    /**
     * Construct a new task started event.
     *
     * @param id  The task ID
     * @param path the path of the task. e.g. ":sub-project-a:compileJava"
     * @param className  the type of the task
     */
    public TaskStarted(@ScanParameterMarker long id,
                       String path,
                       String className) {

        // The null checks run before id is assigned; neither path nor className may be null.
        this.path = Preconditions2.checkNotNull(path);
        this.className = Preconditions2.checkNotNull(className);
        this.id = id;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TaskStarted other = (TaskStarted) o;
        // Equality uses the id, the path and the class name.
        return id == other.id &&
            Objects.equals(path, other.path) &&
            Objects.equals(className, other.className);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, path, className);
    }

    @Override
    public String toString() {
        return "TaskStarted_1_0{" +
            "id=" + id +
            ", path='" + path + '\'' +
            ", className='" + className + '\'' +
            '}';
    }
}
