/*
 * Links three ids for one transform execution request: a node id, an identification id and an
 * execution id. All three are primitive longs, so none can be null, and equals and hashCode
 * compare all of them.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@MinimumVersion(value = "8.3")
@VersionRange(since = "3.16")
public class TransformExecutionRequestV1_0 implements ScanMarker {
    public final long nodeId;
    public final long identificationId;
    public final long executionId;

    @JsonCreator
    public TransformExecutionRequestV1_0(@ScanParameterMarker long nodeId,
                                         @ScanParameterMarker long identificationId,
                                         @ScanParameterMarker long executionId) {
        this.nodeId = nodeId;
        this.identificationId = identificationId;
        this.executionId = executionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransformExecutionRequestV1_0 that = (TransformExecutionRequestV1_0) o;
        return nodeId == that.nodeId && identificationId == that.identificationId && executionId == that.executionId;
    }

    @Override
    public int hashCode() {
        // Objects.hash is order-sensitive. The ids (1, 2, 3) hash to ((31 + 1) * 31 + 2) * 31 + 3
        // = 30817, while (3, 2, 1) give 32737. This matches equals, which compares each field only
        // with its own counterpart.
        return Objects.hash(nodeId, identificationId, executionId);
    }

    @Override
    public String toString() {
        return "TransformExecutionRequest_1_0{" +
            "nodeId=" + nodeId +
            ", identificationId=" + identificationId +
            ", executionId=" + executionId +
            '}';
    }
}
