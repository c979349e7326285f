/*
 * Immutable event recording that a test executor was assigned within a goal execution, with its
 * id, a remote flag, its name and an optional hostname and pool id. Only the name is required, and
 * equals and hashCode cover all six fields.
 */
package com.torronix.scan.a.d.testexec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.data.SchemaVersion;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion("3.3.1")
@VersionRange(since = "1.18")
public class TestExecutorAssigned implements ScanMarker {

    public final long goalExecutionId;
    public final long executorId;
    public final boolean remote;
    public final String executorName;
    @Nullable("if local executor is assigned or if is equal to name") public final String hostname;
    @Nullable("if a local test executor was assigned") public final String poolId;

    @JsonCreator
    public TestExecutorAssigned(
        @ScanParameterMarker long goalExecutionId,
        @ScanParameterMarker long id,
        boolean isRemote,
        @JsonProperty("executorName") String name,
        @Nullable String hostname,
        @Nullable String poolId
    ) {
        this.goalExecutionId = goalExecutionId;
        this.executorId = id;
        this.remote = isRemote;
        // Only the name goes through checkNotNull. hostname and poolId are stored as given and may
        // be null, so equals and hashCode compare them through Objects.
        this.executorName = checkNotNull(name);
        this.hostname = hostname;
        this.poolId = poolId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestExecutorAssigned that = (TestExecutorAssigned) o;
        return goalExecutionId == that.goalExecutionId &&
            executorId == that.executorId &&
            remote == that.remote &&
            Objects.equals(executorName, that.executorName) &&
            Objects.equals(hostname, that.hostname) &&
            Objects.equals(poolId, that.poolId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(goalExecutionId, executorId, remote, executorName, hostname, poolId);
    }

    @Override
    public String toString() {
        // Labels follow the constructor parameter names id, isRemote and name, and a null hostname
        // or poolId prints as 'null' inside the quotes.
        return "MvnTestExecutorAssigned_1_0{" +
            "goalExecutionId=" + goalExecutionId +
            ", id=" + executorId +
            ", isRemote=" + remote +
            ", name='" + executorName + '\'' +
            ", hostname='" + hostname + '\'' +
            ", poolId='" + poolId + '\'' +
            '}';
    }
}
