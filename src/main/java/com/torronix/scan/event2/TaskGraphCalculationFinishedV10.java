/*
 * Holds the base task graph calculation finished event: the requested and excluded task path
 * lists, either of which may be null. V11 and V12 extend it with an id and a failure id, and their
 * equals methods call this one first. equals tests the exact runtime class, so an instance never
 * equals an instance of a subclass.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.OrNull;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanTypeMarker;

import java.util.List;
import java.util.Objects;

@GradleVersion("4.0")
@PluginVersions(value = "1.9", until = "1.11")
@ScanTypeMarker
public class TaskGraphCalculationFinishedV10 implements ScanMarker {

    @OrNull("if the task graph calculation failed, for plugin version 3.12+")
    public final List<String> requestedTaskPaths;

    @OrNull("if the task graph calculation failed, for plugin version 3.12+")
    public final List<String> excludedTaskPaths;

    @JsonCreator
    public TaskGraphCalculationFinishedV10(
        @OrNull List<String> requestedTaskPaths,
        @OrNull List<String> excludedTaskPaths
    ) {
        // Both lists go through Preconditions2.copyOfNullable, and null arguments are accepted as
        // the OrNull markers on the parameters allow.
        this.requestedTaskPaths = Preconditions2.copyOfNullable(requestedTaskPaths);
        this.excludedTaskPaths = Preconditions2.copyOfNullable(excludedTaskPaths);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskGraphCalculationFinishedV10 that = (TaskGraphCalculationFinishedV10) o;
        // Objects.equals treats two null lists as equal, so two instances whose lists are both
        // null compare equal here.
        return Objects.equals(requestedTaskPaths, that.requestedTaskPaths) &&
               Objects.equals(excludedTaskPaths, that.excludedTaskPaths);
    }

    @Override
    public int hashCode() {
        // Objects.hash hashes a null list as 0, so null fields cause no failure.
        return Objects.hash(requestedTaskPaths, excludedTaskPaths);
    }

    @Override
    public String toString() {
        return "TaskGraphCalculationFinished_1_0{" +
               "requestedTaskPaths=" + requestedTaskPaths +
               ", excludedTaskPaths=" + excludedTaskPaths +
               '}';
    }
}
