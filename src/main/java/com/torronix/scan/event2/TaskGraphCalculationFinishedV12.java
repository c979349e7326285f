/*
 * Adds a nullable failure id to V11's id and path lists. The creator forwards id and both lists to
 * V11, which forwards the lists on to V10. As a result, the chained equals calls cover all four
 * fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.OrNull;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Objects;

@GradleVersion("4.0")
@PluginVersions("3.12")
public class TaskGraphCalculationFinishedV12 extends TaskGraphCalculationFinishedV11 {

    /**
     * A boxed Long, so null can be stored; equals uses Objects.equals, which treats two nulls as
     * equal.
     */
    @OrNull("if the task graph calculation was successful")
    public final Long failureId;

    @JsonCreator
    public TaskGraphCalculationFinishedV12(@ScanParameterMarker long id, @OrNull List<String> requestedTaskPaths, @OrNull List<String> excludedTaskPaths, @OrNull Long failureId) {
        // id and the lists must be in place through the superclass chain before failureId is set,
        // because Java runs the super call first.
        super(id, requestedTaskPaths, excludedTaskPaths);
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TaskGraphCalculationFinishedV12 that = (TaskGraphCalculationFinishedV12) o;
        return Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        // The hash is built in layers: V10 hashes the lists, V11 adds id, and this adds failureId,
        // each through Objects.hash.
        return Objects.hash(super.hashCode(), failureId);
    }

    @Override
    public String toString() {
        return "TaskGraphCalculationFinished_1_2{" +
               "id=" + id +
               ", requestedTaskPaths=" + requestedTaskPaths +
               ", excludedTaskPaths=" + excludedTaskPaths +
               ", failureId=" + failureId +
               '}';
    }
}
