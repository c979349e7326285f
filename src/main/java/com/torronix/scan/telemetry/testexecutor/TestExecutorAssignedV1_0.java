package com.torronix.scan.telemetry.testexecutor;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Test distribution event sent when executor is assigned to task.
 */
@VersionInfo(since = "5.4")
@VersionRange(since = "3.14")
public class TestExecutorAssignedV1_0 implements com.torronix.scan.event.ScanMarker {

    /**
     * Id of the task to which the executor was assigned.
     */
    public final long taskId;

    /**
     * Id of the executor that was assigned.
     */
    public final long executorId;

    /**
     * Flag to indicate if remote or local executor was assigned.
     * True: remote executor was assigned.
     * False: local executor was assigned.
     */
    public final boolean remote;

    /**
     * Name of the executor assigned.
     */
    public final String executorName;

    /**
     * Hostname of the executor, or {@code null} if a local executor is assigned or if it is equal to the name.
     */
    @Nullable2(description = "if local executor is assigned or if is equal to name")
    public final String localExecutor;

    /**
     * Id of the executor pool, or {@code null} if a local test executor was assigned.
     */
    @Nullable2(description = "if a local test executor was assigned")
    public final String poolId;

    @JsonCreator
    public TestExecutorAssignedV1_0(@com.torronix.scan.event.ScanParameterMarker long task, @com.torronix.scan.event.ScanParameterMarker long id, boolean isRemote, @JsonProperty("executorName") String name, @Nullable2 String hostname, @Nullable2 String poolId) {
        this.taskId = task;
        this.executorId = id;
        this.remote = isRemote;
        this.executorName = checkNotNull(name);
        // Stores the constructor's hostname argument, and toString prints it under the label
        // hostname.
        this.localExecutor = hostname;
        this.poolId = poolId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestExecutorAssignedV1_0 that = (TestExecutorAssignedV1_0) o;
        // The primitives are compared first. The three strings use Objects.equals because hostname
        // and poolId may be null.
        return taskId == that.taskId &&
                executorId == that.executorId &&
                remote == that.remote &&
                Objects.equals(executorName, that.executorName) &&
                Objects.equals(localExecutor, that.localExecutor) &&
                Objects.equals(poolId, that.poolId);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes all six fields and hashes a null string as 0, which stays consistent
        // with equals.
        return Objects.hash(taskId, executorId, remote, executorName, localExecutor, poolId);
    }

    @Override
    public String toString() {
        // A null hostname or poolId prints as null inside quotes.
        return "TestExecutorAssigned_1_0{" +
                "task=" + taskId +
                ", id=" + executorId +
                ", isRemote=" + remote +
                ", name='" + executorName + '\'' +
                ", hostname='" + localExecutor + '\'' +
                ", poolId='" + poolId + '\'' +
                '}';
    }
}
