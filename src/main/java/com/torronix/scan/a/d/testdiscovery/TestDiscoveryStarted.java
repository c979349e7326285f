/*
 * Immutable marker holding the goal execution id of a started test discovery. Because equals
 * compares classes first, it never equals a TestDiscoveryFinished, even one carrying the same id.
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
public class TestDiscoveryStarted implements ScanMarker {
    public final long goalExecutionId;

    @JsonCreator
    public TestDiscoveryStarted(@ScanParameterMarker long goalExecutionId) {
        this.goalExecutionId = goalExecutionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestDiscoveryStarted that = (TestDiscoveryStarted) o;
        return goalExecutionId == that.goalExecutionId;
    }

    @Override
    public int hashCode() {
        // With one long argument the result is 31 + Long.hashCode(id). For id 2^32 that is 31 + 1
        // = 32, because Long.hashCode folds the high word into the low word with XOR.
        return Objects.hash(goalExecutionId);
    }

    @Override
    public String toString() {
        return "MvnTestDiscoveryStarted_1_0{" +
            "goalExecutionId=" + goalExecutionId +
            '}';
    }

}
