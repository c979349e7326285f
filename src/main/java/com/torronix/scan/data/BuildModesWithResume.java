/*
 * Adds the nullable resume mode on top of the daemon build modes, at the end of the BuildModes
 * chain. The constructor passes sixteen values up through BuildModesWithDaemon and
 * BuildModesWithRerunGoals to BuildModes and keeps only resume here. Each equals in the chain
 * first requires the exact same class, then defers to its superclass before comparing its own
 * field. The comparison therefore walks all seventeen fields from BuildModes downward.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;

import java.util.Objects;

@ModelVersion("3.3.1")
@RpcDescriptor(since = "2.2")
public class BuildModesWithResume extends BuildModesWithDaemon {

    /**
     * Whether the {@literal --resume} option is enabled.
     */
    @Nullable2("when build mode cannot be captured")
    public final Boolean resume;

    /**
     * Unlike daemon and rerunGoals, resume is a boxed Boolean and may be null when the mode could
     * not be captured.
     */
    @JsonCreator
    public BuildModesWithResume(
        int maxThreads,
        boolean errors,
        boolean nonRecursive,
        boolean noSnapshotUpdates,
        boolean offline,
        boolean updateSnapshots,
        @Nullable2 Boolean batchMode,
        @Nullable2 Boolean debug,
        @Nullable2 Boolean failAtEnd,
        @Nullable2 Boolean failFast,
        @Nullable2 Boolean failNever,
        @Nullable2 Boolean laxChecksums,
        @Nullable2 Boolean quiet,
        @Nullable2 Boolean strictChecksums,
        boolean rerunGoals,
        boolean daemon,
        @Nullable2 Boolean resume
    ) {
        super(maxThreads, errors, nonRecursive, noSnapshotUpdates, offline, updateSnapshots, batchMode, debug, failAtEnd, failFast, failNever, laxChecksums, quiet, strictChecksums, rerunGoals, daemon);
        this.resume = resume;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals has already compared the sixteen inherited fields, so only resume is left.
        if (!super.equals(o)) return false;
        BuildModesWithResume that = (BuildModesWithResume) o;
        // Objects.equals counts two null resume values as equal and a null as unequal to either
        // true or false.
        return Objects.equals(resume, that.resume);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null resume. Example: with a super hash h and resume null, the
        // result is 31 * (31 + h) + 0, that is 961 + 31h.
        return Objects.hash(super.hashCode(), resume);
    }

    @Override
    public String toString() {
        return "MvnBuildModes_1_3{" +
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
            ", resume=" + resume +
            '}';
    }
}
