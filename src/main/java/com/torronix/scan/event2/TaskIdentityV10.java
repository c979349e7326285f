/*
 * Ties an id to a build path and a task path. Both strings go through Preconditions2.checkNotNull
 * in the constructor. equals then calls String.equals on them directly instead of using
 * Objects.equals.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersion("8.1")
@PluginVersions("3.13")
public class TaskIdentityV10 implements ScanMarker {
    public final long id;
    public final String buildPath;
    public final String taskPath;

    @JsonCreator
    public TaskIdentityV10(@ScanParameterMarker long id, String buildPath, String taskPath) {
        this.id = id;
        this.buildPath = Preconditions2.checkNotNull(buildPath);
        this.taskPath = Preconditions2.checkNotNull(taskPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskIdentityV10 that = (TaskIdentityV10) o;
        // buildPath.equals and taskPath.equals are called on this instance's fields, so they rely
        // on the constructor having rejected null for both.
        return id == that.id &&
            buildPath.equals(that.buildPath) &&
            taskPath.equals(that.taskPath);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        return Objects.hash(id, buildPath, taskPath);
    }

    @Override
    public String toString() {
        // Unlike the other records, id is printed inside quotes here, so id 7 shows as id='7'.
        return "TaskIdentity_1_0{" +
            "id='" + id + '\'' +
            ", buildPath='" + buildPath + '\'' +
            ", taskPath='" + taskPath + '\'' +
            '}';
    }
}
