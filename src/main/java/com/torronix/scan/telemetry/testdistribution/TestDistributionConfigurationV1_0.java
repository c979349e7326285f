/*
 * Carries the settings of one test distribution task. These are the task id, local and optional
 * remote executor limits, a remote preference, a wait timeout, a flag for retrying in the same JVM
 * and a set of requirement strings. Jackson builds it through the annotated constructor. Equality
 * and hashing cover all seven fields, and null handling is needed only for the remote limit, which
 * may be absent.
 */
package com.torronix.scan.telemetry.testdistribution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;
import java.util.Set;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Test distribution event about configuration for the test distribution task.
 */
@VersionInfo(since = "5.4")
@VersionRange(since = "3.14")
public class TestDistributionConfigurationV1_0 implements com.torronix.scan.event.ScanMarker {

    /**
     * Id of the task associated with the test distributor.
     */
    public final long taskId;

    /**
     * Maximum number of local executors.
     */
    public final int maxLocalExecutors;

    /**
     * If a fixed maximum number of remote executors was set, this value.
     */
    @Nullable2(description = "if no maximum number of remote executors is set")
    public final Integer maxRemoteExecutors;

    /**
     * Whether or not remote executors are preferred.
     */
    public final boolean remoteExecutionPreferred;

    /**
     * The wait timeout.
     */
    public final long waitTimeout;

    /**
     * Whether retries are run in the same JVM.
     */
    public final boolean retryInSameJvm;

    /**
     * Requirements set for executors.
     */
    public final Set<String> requirements;

    /**
     * The first parameter is named task and is stored in taskId. The other parameters share their
     * field names.
     */
    @JsonCreator
    public TestDistributionConfigurationV1_0(@com.torronix.scan.event.ScanParameterMarker long task, int maxLocalExecutors, @Nullable2 Integer maxRemoteExecutors, boolean remoteExecutionPreferred, long waitTimeout, boolean retryInSameJvm, Set<String> requirements) {
        this.taskId = task;
        // The executor count is stored as given, so zero or negative values are not rejected.
        this.maxLocalExecutors = maxLocalExecutors;
        // Stays null when no fixed remote maximum is set, which is why equals uses Objects.equals
        // for this field alone.
        this.maxRemoteExecutors = maxRemoteExecutors;
        this.remoteExecutionPreferred = remoteExecutionPreferred;
        // The timeout is stored as a raw long with no unit conversion and no range check.
        this.waitTimeout = waitTimeout;
        this.retryInSameJvm = retryInSameJvm;
        // Requirements is the only argument checked with checkNotNull, and equals relies on this
        // when it calls requirements.equals directly.
        this.requirements = checkNotNull(requirements);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestDistributionConfigurationV1_0 that = (TestDistributionConfigurationV1_0) o;
        // Set equality ignores element order, so two configurations whose requirements hold the
        // same strings in any order are equal.
        return taskId == that.taskId &&
                maxLocalExecutors == that.maxLocalExecutors &&
                Objects.equals(maxRemoteExecutors, that.maxRemoteExecutors) &&
                remoteExecutionPreferred == that.remoteExecutionPreferred &&
                waitTimeout == that.waitTimeout &&
                retryInSameJvm == that.retryInSameJvm &&
                requirements.equals(that.requirements);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes all seven values. A null remote maximum adds 0, and the Set hash sums
        // element hashes, so it agrees with the order-free equals.
        return Objects.hash(taskId, maxLocalExecutors, maxRemoteExecutors, remoteExecutionPreferred, waitTimeout, retryInSameJvm, requirements);
    }

    @Override
    public String toString() {
        // When no remote maximum is set, the string form shows maxRemoteExecutors=null.
        return "TestDistributionConfiguration_1_0{" +
                "task=" + taskId +
                ", maxLocalExecutors=" + maxLocalExecutors +
                ", maxRemoteExecutors=" + maxRemoteExecutors +
                ", remoteExecutionPreferred=" + remoteExecutionPreferred +
                ", waitTimeout=" + waitTimeout +
                ", retryInSameJvm=" + retryInSameJvm +
                ", requirements=" + requirements +
                '}';
    }
}
