/*
 * Adds a rerunGoals flag to BuildModes and forms the middle link that BuildModesWithDaemon and
 * BuildModesWithResume build on. The constructor forwards the fourteen BuildModes values and keeps
 * only rerunGoals. equals checks identity and exact class, lets BuildModes compare its fourteen
 * fields, then compares this flag. hashCode folds the flag into the BuildModes hash so that equal
 * objects hash alike.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;

import java.util.Objects;

@ModelVersion("3.3.1")
@RpcDescriptor(since = "1.13", until = "1.23")
public class BuildModesWithRerunGoals extends BuildModes {

    /**
     * Whether all goals are rerun.
     */
    public final boolean rerunGoals;

    /**
     * Only the eight boxed Boolean arguments may be null. rerunGoals is a primitive, so it is
     * always present.
     */
    @JsonCreator
    public BuildModesWithRerunGoals(int maxThreads, boolean errors, boolean nonRecursive, boolean noSnapshotUpdates, boolean offline, boolean updateSnapshots, @Nullable2 Boolean batchMode, @Nullable2 Boolean debug, @Nullable2 Boolean failAtEnd, @Nullable2 Boolean failFast, @Nullable2 Boolean failNever, @Nullable2 Boolean laxChecksums, @Nullable2 Boolean quiet, @Nullable2 Boolean strictChecksums, boolean rerunGoals) {
        super(maxThreads, errors, nonRecursive, noSnapshotUpdates, offline, updateSnapshots, batchMode, debug, failAtEnd, failFast, failNever, laxChecksums, quiet, strictChecksums);
        this.rerunGoals = rerunGoals;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match keeps a subclass instance from comparing equal to a plain
        // BuildModesWithRerunGoals.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        BuildModesWithRerunGoals that = (BuildModesWithRerunGoals) o;

        return rerunGoals == that.rerunGoals;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), rerunGoals);
    }

    @Override
    public String toString() {
        // toString lists every inherited field itself rather than calling super.toString(), so a
        // field added to BuildModes appears in this output only if it is added here too.
        return "MvnBuildModes_1_1{" +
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
            '}';
    }
}
