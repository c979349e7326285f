/*
 * Extends the rerun-goals build modes with one more flag, which records whether the build ran in a
 * daemon. The constructor forwards the fifteen earlier values up the BuildModes chain unchanged
 * and stores only daemon itself. Argument order must therefore match the superclass constructors
 * exactly: swapping two adjacent booleans still compiles but records the wrong modes. equals and
 * hashCode add the daemon flag to the superclass results, and toString writes out every field of
 * the chain.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;

import java.util.Objects;

/**
 * The protocol range here is closed, while BuildModesWithResume, which extends this class, is
 * marked from 2.2.
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "2.0", until = "2.1")
public class BuildModesWithDaemon extends BuildModesWithRerunGoals {

    /**
     * Whether the build runs in a daemon.
     */
    public final boolean daemon;

    @JsonCreator
    public BuildModesWithDaemon(int maxThreads, boolean errors, boolean nonRecursive, boolean noSnapshotUpdates, boolean offline, boolean updateSnapshots, @Nullable2 Boolean batchMode, @Nullable2 Boolean debug, @Nullable2 Boolean failAtEnd, @Nullable2 Boolean failFast, @Nullable2 Boolean failNever, @Nullable2 Boolean laxChecksums, @Nullable2 Boolean quiet, @Nullable2 Boolean strictChecksums, boolean rerunGoals, boolean daemon) {
        super(maxThreads, errors, nonRecursive, noSnapshotUpdates, offline, updateSnapshots, batchMode, debug, failAtEnd, failFast, failNever, laxChecksums, quiet, strictChecksums, rerunGoals);
        this.daemon = daemon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than using instanceof, so a BuildModesWithResume never
        // equals a BuildModesWithDaemon even when every shared field matches. This keeps equals
        // symmetric across the subclass chain.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        BuildModesWithDaemon that = (BuildModesWithDaemon) o;

        return daemon == that.daemon;
    }

    @Override
    public int hashCode() {
        // Example: the hash is 31 times (31 + super.hashCode()) plus the Boolean hash of daemon,
        // which is 1231 for true and 1237 for false.
        return Objects.hash(super.hashCode(), daemon);
    }

    @Override
    public String toString() {
        return "MvnBuildModes_1_2{" +
            "maxThreads=" + maxThreads +
            ", errors=" + errors +
            ", nonRecursive=" + nonRecursive +
            ", noSnapshotUpdates=" + noSnapshotUpdates +
            ", offline=" + offline +
            ", updateSnapshots=" + updateSnapshots +
            ", batchMode=" + batchMode +
            ", debug=" + debug +
            ", failAtEnd=" + failAtEnd +
            ", failFast=" + failFast +
            ", failNever=" + failNever +
            ", laxChecksums=" + laxChecksums +
            ", quiet=" + quiet +
            ", strictChecksums=" + strictChecksums +
            ", rerunGoals=" + rerunGoals +
            ", daemon=" + daemon +
            '}';
    }
}
