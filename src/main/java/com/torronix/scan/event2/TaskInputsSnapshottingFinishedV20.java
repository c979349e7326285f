/*
 * Version 2.0 of the snapshotting finished record. It replaces the separate long values and hash
 * of version 1.0 with one TaskInputsSnapshot result, and it adds a failure id. The constructor
 * stores result and failureId as given, so which of them is present is up to the caller.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.OrNull;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.telemetry.taskinputs.TaskInputsSnapshot;

import java.util.Objects;

@GradleVersion("4.0")
@PluginVersions("3.13")
public class TaskInputsSnapshottingFinishedV20 implements ScanMarker {

    public final long task;
    @OrNull("when snapshotting failed")
    public final TaskInputsSnapshot result;
    @OrNull("when snapshotting was successful")
    public final Long failureId;

    @JsonCreator
    public TaskInputsSnapshottingFinishedV20(@ScanParameterMarker long task, @OrNull TaskInputsSnapshot result, @OrNull @ScanParameterMarker Long failureId) {
        this.task = task;
        // The fields are assigned in a different order from the parameters; nothing reads them
        // during construction, so the order has no effect.
        this.failureId = failureId;
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskInputsSnapshottingFinishedV20 that = (TaskInputsSnapshottingFinishedV20) o;
        // result is compared through TaskInputsSnapshot's own equals via Objects.equals, which
        // also treats two nulls as equal.
        return task == that.task &&
                Objects.equals(failureId, that.failureId) &&
                Objects.equals(result, that.result);
    }

    @Override
    public int hashCode() {
        // Unlike version 1.0 there is no byte array field, so Objects.hash alone covers every
        // field consistently with equals.
        return Objects.hash(task, failureId, result);
    }

    @Override
    public String toString() {
        return "TaskInputsSnapshottingFinished_2_0{" +
                "task=" + task +
                ", failureId=" + failureId +
                ", result=" + result +
                '}';
    }
}
