/*
 * Records how a build agent's check-in ended, as an immutable scan event. Per the field
 * annotations, success carries the preferred edge with a null failure id, and failure carries a
 * failure id with a null edge.
 */
package com.torronix.scan.model.checkin;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Objects;

/**
 * Published when the check-in process to the Develocity server finished. Exactly one of the 2 fields is null, indicating the outcome of the check-in process.
 */
@JavaVersionSince("1.6.0")
@ApiVersion("1.3")
public class BuildAgentCheckInFinished implements ScanMarker {

    @Nullable("when check-in to Develocity server failed")
    public final Edge2 preferredEdge;

    @Nullable("when check-in to Develocity server was successful")
    public final Long failureId;

    /**
     * Both arguments are stored unchecked, so any mix of nulls is accepted, including both null or
     * both set. The parameter userPreferredEdge fills the field preferredEdge.
     */
    @JsonCreator
    public BuildAgentCheckInFinished(@Nullable Edge2 userPreferredEdge, @Nullable @ScanParameterMarker Long failureId) {
        this.preferredEdge = userPreferredEdge;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        BuildAgentCheckInFinished other = (BuildAgentCheckInFinished) o;
        // Objects.equals treats two nulls as equal, so two failure events with failure id 7 and no
        // edge compare equal.
        return Objects.equals(preferredEdge, other.preferredEdge) && Objects.equals(failureId, other.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(preferredEdge, failureId);
    }

    @Override
    public String toString() {
        return "SbtBuildAgentCheckInFinished_1_0{" +
            "userPreferredEdge=" + preferredEdge +
            ", failureId=" + failureId +
            '}';
    }

}
