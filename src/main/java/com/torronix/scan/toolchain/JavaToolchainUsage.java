/*
 * Immutable, Jackson-built record pairing a task id and a toolchain id, both longs, with a tool
 * name. Only the tool name goes through Preconditions2.checkNotNull; the two ids are stored as
 * given.
 */
package com.torronix.scan.toolchain;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionInfo(since = "7.6")
@VersionRange(since = "3.11")
public class JavaToolchainUsage implements ScanMarker {

    public final long taskId;
    public final String toolName;
    public final long toolchainId;


    /**
     * The constructor takes both longs before toolName, unlike the field order; since taskId and
     * toolchainId share a type, passing them swapped compiles without error.
     */
    @JsonCreator
    public JavaToolchainUsage(@ScanParameterMarker long taskId,
                              @ScanParameterMarker long toolchainId,
                              String toolName) {
        this.taskId = taskId;
        this.toolName = Preconditions2.checkNotNull(toolName);
        this.toolchainId = toolchainId;
    }

    @Override
    public String toString() {
        // toolName is printed without surrounding quotes, unlike the strings in
        // JavaToolchain.toString.
        return "JavaToolchainUsage_1_0{" +
            "taskId=" + taskId +
            ", toolName=" + toolName +
            ", toolchainId=" + toolchainId +
            '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JavaToolchainUsage other = (JavaToolchainUsage) o;
        // Both ids are compared with == before the name, and Objects.equals on toolName lets the
        // check run without a separate null test.
        return taskId == other.taskId &&
            toolchainId == other.toolchainId &&
            Objects.equals(toolName, other.toolName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId, toolName, toolchainId);
    }
}
