/*
 * Immutable marker carrying only the goal execution id of a finished test discovery. The getClass
 * check in equals keeps it unequal to a TestDiscoveryStarted with the same id.
 */
package com.torronix.scan.a.d.testdiscovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.data.SchemaVersion;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@SchemaVersion("3.3.1")
@VersionRange(since = "1.18")
public class TestDiscoveryFinished implements ScanMarker {
    public final long goalExecutionId;

    @JsonCreator
    public TestDiscoveryFinished(@ScanParameterMarker long goalExecutionId) {
        this.goalExecutionId = goalExecutionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestDiscoveryFinished that = (TestDiscoveryFinished) o;
        return goalExecutionId == that.goalExecutionId;
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the single long in an array, so goalExecutionId 5 hashes to 31*1 +
        // Long.hashCode(5) = 36.
        return Objects.hash(goalExecutionId);
    }

    @Override
    public String toString() {
        return "MvnTestDiscoveryFinished_1_0{" +
            "goalExecutionId=" + goalExecutionId +
            '}';
    }

}
