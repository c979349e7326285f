/*
 * Records that test discovery finished for one task, identified only by its id. Equality, hashing
 * and the string form all depend on that single id.
 */
package com.torronix.scan.telemetry.testdistribution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

/**
 * Test distribution event sent when test discovery has finished.
 */
@VersionInfo(since = "5.4")
@VersionRange(since = "3.14")
public class TestDiscoveryFinishedV1_0 implements com.torronix.scan.event.ScanMarker {

    /**
     * Id of the task associated with the test distributor.
     */
    public final long taskId;

    /**
     * The parameter is named task, and the value is stored in taskId.
     */
    @JsonCreator
    public TestDiscoveryFinishedV1_0(@com.torronix.scan.event.ScanParameterMarker long task) {
        this.taskId = task;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestDiscoveryFinishedV1_0 that = (TestDiscoveryFinishedV1_0) o;
        // Two events are equal exactly when their task ids match. The getClass check keeps a
        // started event with the same id unequal to this one.
        return taskId == that.taskId;
    }

    @Override
    public int hashCode() {
        // With one field, Objects.hash gives 31 plus the hash of the id, so taskId 5 hashes to 36.
        return Objects.hash(taskId);
    }

    @Override
    public String toString() {
        return "TestDiscoveryFinished_1_0{" +
                "task=" + taskId +
                '}';
    }
}
