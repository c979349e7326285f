/*
 * An immutable ScanMarker that holds a command and a workspace directory, built by Jackson through
 * its two-argument constructor. Equality and the hash are by value over both strings.
 */
package com.torronix.scan.bazel.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The start of the build: the command and the workspace directory.
 */
public class BzlBuildStarted implements ScanMarker {

    public final String command;
    public final String workspaceDirectory;

    @JsonCreator
    public BzlBuildStarted(String command, String workspaceDirectory) {
        // Each string passes through checkNotNull before it is stored.
        this.command = checkNotNull(command);
        this.workspaceDirectory = checkNotNull(workspaceDirectory);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BzlBuildStarted that = (BzlBuildStarted) o;
        // Both fields must match by content; the same command in another workspace directory
        // counts as a different event.
        return Objects.equals(command, that.command) &&
            Objects.equals(workspaceDirectory, that.workspaceDirectory);
    }

    @Override
    public int hashCode() {
        // The hash covers the same two fields as equals.
        return Objects.hash(command, workspaceDirectory);
    }

    @Override
    public String toString() {
        // The label printed is BzlBuildStarted_1_0.
        return "BzlBuildStarted_1_0{" +
            "command='" + command + '\'' +
            ", workspaceDirectory='" + workspaceDirectory + '\'' +
            '}';
    }
}
