/*
 * Adds a long id to the V10 task graph calculation finished record and passes both path lists up
 * to the superclass constructor. equals runs the superclass check first and then compares id.
 * hashCode feeds the superclass hash into Objects.hash together with id.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.OrNull;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.ScanTypeMarker;

import java.util.List;
import java.util.Objects;

@GradleVersion("4.0")
@PluginVersions(value = "1.12", until = "3.11")
@ScanTypeMarker
public class TaskGraphCalculationFinishedV11 extends TaskGraphCalculationFinishedV10 {

    public final long id;

    @JsonCreator
    public TaskGraphCalculationFinishedV11(
        @ScanParameterMarker long id,
        @OrNull List<String> requestedTaskPaths,
        @OrNull List<String> excludedTaskPaths
    ) {
        super(requestedTaskPaths, excludedTaskPaths);
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The superclass check covers both lists, so they must match before id is compared.
        if (!super.equals(o)) return false;
        TaskGraphCalculationFinishedV11 that = (TaskGraphCalculationFinishedV11) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Folding in super.hashCode() keeps hashCode consistent with equals, which needs both
        // lists and id to match.
        return Objects.hash(super.hashCode(), id);
    }

    @Override
    public String toString() {
        // Prints the inherited list fields directly alongside id, under the label
        // TaskGraphCalculationFinished_1_1.
        return "TaskGraphCalculationFinished_1_1{" +
               "id=" + id +
               ", requestedTaskPaths=" + requestedTaskPaths +
               ", excludedTaskPaths=" + excludedTaskPaths +
               '}';
    }
}
