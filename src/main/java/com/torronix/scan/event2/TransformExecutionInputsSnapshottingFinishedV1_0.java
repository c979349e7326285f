/*
 * Reports the end of input snapshotting for a transform execution: either a TaskInputsSnapshot
 * result or a failure id, keyed by the event id. Both optional fields are stored exactly as given,
 * and equals and hashCode use all three fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.telemetry.taskinputs.TaskInputsSnapshot;

import java.util.Objects;

@MinimumVersion(value = "8.3")
@VersionRange(since = "3.16")
public class TransformExecutionInputsSnapshottingFinishedV1_0 implements ScanMarker {
    public final long eventId;

    @Nullable2(reason = "when snapshotting failed")
    public final TaskInputsSnapshot result;
    @Nullable2(reason = "when snapshotting was successful")
    public final Long failureId;


    @JsonCreator
    public TransformExecutionInputsSnapshottingFinishedV1_0(@ScanParameterMarker long id,
                                                            @Nullable2 TaskInputsSnapshot result,
                                                            @Nullable2 @ScanParameterMarker Long failureId) {
        // The constructor does not check result against failureId, so a caller can set both or
        // neither. The annotations describe the expected pairing.
        this.eventId = id;
        this.failureId = failureId;
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransformExecutionInputsSnapshottingFinishedV1_0 that = (TransformExecutionInputsSnapshottingFinishedV1_0) o;
        // For non-null results, Objects.equals defers to TaskInputsSnapshot.equals, so snapshot
        // equality here is only as strict as that type makes it.
        return eventId == that.eventId && Objects.equals(result, that.result) && Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, result, failureId);
    }

    @Override
    public String toString() {
        return "TransformExecutionInputsSnapshottingFinished_1_0{" +
            "id=" + eventId +
            ", result=" + result +
            ", failureId=" + failureId +
            '}';
    }
}
