/*
 * Immutable snapshot of test distribution settings for one goal execution. It holds local and
 * optional remote executor limits, a remote preference flag, a wait timeout, a same-JVM retry flag
 * and a set of requirement strings. The constructor checks only requirements for null, and numeric
 * values are stored without range checks. equals and hashCode cover all seven fields, so any
 * differing setting gives an unequal value.
 */
package com.torronix.scan.a.d.testdiscovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.data.SchemaVersion;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;
import java.util.Set;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion("3.3.1")
@VersionRange(since = "1.18")
public class TestDistributionConfiguration implements ScanMarker {
    public final long goalExecutionId;
    public final int maxLocalExecutors;
    /**
     * Boxed so it can be null. equals compares it with Objects.equals because == on two Integer
     * objects can be false for equal numbers outside the small cached range.
     */
    @Nullable("if no maximum number of remote executors is set") public final Integer maxRemoteExecutors;
    public final boolean remoteExecutionPreferred;
    public final long waitTimeout;
    public final boolean retryInSameJvm;
    public final Set<String> requirements;

    @JsonCreator
    public TestDistributionConfiguration(
        @ScanParameterMarker long goalExecutionId,
        int maxLocalExecutors,
        @Nullable Integer maxRemoteExecutors,
        boolean remoteExecutionPreferred,
        long waitTimeout,
        boolean retryInSameJvm,
        Set<String> requirements) {
        this.goalExecutionId = goalExecutionId;
        this.maxLocalExecutors = maxLocalExecutors;
        this.maxRemoteExecutors = maxRemoteExecutors;
        this.remoteExecutionPreferred = remoteExecutionPreferred;
        this.waitTimeout = waitTimeout;
        this.retryInSameJvm = retryInSameJvm;
        this.requirements = checkNotNull(requirements);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestDistributionConfiguration that = (TestDistributionConfiguration) o;
        return goalExecutionId == that.goalExecutionId &&
            maxLocalExecutors == that.maxLocalExecutors &&
            Objects.equals(maxRemoteExecutors, that.maxRemoteExecutors) &&
            remoteExecutionPreferred == that.remoteExecutionPreferred &&
            waitTimeout == that.waitTimeout &&
            retryInSameJvm == that.retryInSameJvm &&
            requirements.equals(that.requirements);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each primitive, so the boolean and long fields contribute their
        // wrapper hash codes; for example, Boolean.hashCode(true) is 1231.
        return Objects.hash(
            goalExecutionId,
            maxLocalExecutors,
            maxRemoteExecutors,
            remoteExecutionPreferred,
            waitTimeout,
            retryInSameJvm,
            requirements
        );
    }

    @Override
    public String toString() {
        return "MvnTestDistributionConfiguration_1_0{" +
            "goalExecutionId=" + goalExecutionId +
            ", maxLocalExecutors=" + maxLocalExecutors +
            ", maxRemoteExecutors=" + maxRemoteExecutors +
            ", remoteExecutionPreferred=" + remoteExecutionPreferred +
            ", waitTimeout=" + waitTimeout +
            ", retryInSameJvm=" + retryInSameJvm +
            ", requirements=" + requirements +
            '}';
    }
}
