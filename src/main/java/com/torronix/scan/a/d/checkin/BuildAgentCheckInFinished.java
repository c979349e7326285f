/*
 * Immutable record of a build agent check-in result, holding an Edge2 value and a Long failure id,
 * either of which may be null. Both fields are public and final and are set once by the
 * constructor. equals, hashCode and toString all derive from those same two fields, so instances
 * behave as values.
 */
package com.torronix.scan.a.d.checkin;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.data.SchemaVersion;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.model.checkin.Edge2;

import java.util.Objects;

@SchemaVersion("3.3.1")
@VersionRange(since = "2.0")
public class BuildAgentCheckInFinished implements ScanMarker {
    @Nullable("when check-in to Develocity server failed") public final Edge2 userPreferredEdge;
    @Nullable("when check-in to Develocity server was successful") public final Long failureId;

    @JsonCreator
    public BuildAgentCheckInFinished(@Nullable Edge2 userPreferredEdge, @Nullable @ScanParameterMarker Long failureId) {
        // Nothing here requires exactly one of the two arguments to be non-null: both null or both
        // set are stored as given.
        this.userPreferredEdge = userPreferredEdge;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BuildAgentCheckInFinished that = (BuildAgentCheckInFinished) o;
        return Objects.equals(userPreferredEdge, that.userPreferredEdge) &&
            Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userPreferredEdge, failureId);
    }

    @Override
    public String toString() {
        return "MvnBuildAgentCheckInFinished_1_0{" +
            "userPreferredEdge=" + userPreferredEdge +
            ", failureId=" + failureId +
            '}';
    }
}
