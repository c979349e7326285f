package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * The modes the build was run with.
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "1.0", until = "1.12")
public class BuildModes implements ScanMarker {

    /**
     * The maximum number of threads.
     */
    public final int maxThreads;

    /**
     * Whether the {@literal --errors} option is enabled.
     */
    public final boolean errors;

    /**
     * Whether the {@literal --non-recursive} option is enabled.
     */
    public final boolean nonRecursive;

    /**
     * Whether the {@literal --no-snapshot-updates} option is enabled.
     */
    public final boolean noSnapshotUpdates;

    /**
     * Whether the {@literal --offline} option is enabled.
     */
    public final boolean offline;

    /**
     * Whether the {@literal --update-snapshots} option is enabled.
     */
    public final boolean updateSnapshots;

    /**
     * Whether the {@literal --batch-mode} option is enabled.
     */
    @Nullable2("when build mode cannot be captured")
    public final Boolean batchMode;

    /**
     * Whether the {@literal --debug} option is enabled.
     */
    @Nullable2("when build mode cannot be captured")
    public final Boolean debug;

    /**
     * Whether the {@literal --fail-at-end} option is enabled.
     */
    @Nullable2("when build mode cannot be captured")
    public final Boolean failAtEnd;

    /**
     * Whether the {@literal --fail-fast} option is enabled.
     */
    @Nullable2("when build mode cannot be captured")
    public final Boolean failFast;

    /**
     * Whether the {@literal --fail-never} option is enabled.
     */
    @Nullable2("when build mode cannot be captured")
    public final Boolean failNever;

    /**
     * Whether the {@literal --lax-checksums} option is enabled.
     */
    @Nullable2("when build mode cannot be captured")
    public final Boolean laxChecksums;

    /**
     * Whether the {@literal --quiet} option is enabled.
     */
    @Nullable2("when build mode cannot be captured")
    public final Boolean quiet;

    /**
     * Whether the {@literal --strict-checksums} option is enabled.
     */
    @Nullable2("when build mode cannot be captured")
    public final Boolean strictChecksums;

    /**
     * The primitive flags are always captured. The boxed ones are null when the mode cannot be
     * captured, and a null is kept rather than defaulted to false. Subclasses pass these same
     * fourteen values through in the same order.
     */
    @JsonCreator
    public BuildModes(int maxThreads, boolean errors, boolean nonRecursive, boolean noSnapshotUpdates, boolean offline, boolean updateSnapshots, @Nullable2 Boolean batchMode, @Nullable2 Boolean debug, @Nullable2 Boolean failAtEnd, @Nullable2 Boolean failFast, @Nullable2 Boolean failNever, @Nullable2 Boolean laxChecksums, @Nullable2 Boolean quiet, @Nullable2 Boolean strictChecksums) {
        this.maxThreads = maxThreads;
        this.errors = errors;
        this.nonRecursive = nonRecursive;
        this.noSnapshotUpdates = noSnapshotUpdates;
        this.offline = offline;
        this.updateSnapshots = updateSnapshots;
        this.batchMode = batchMode;
        this.debug = debug;
        this.failAtEnd = failAtEnd;
        this.failFast = failFast;
        this.failNever = failNever;
        this.laxChecksums = laxChecksums;
        this.quiet = quiet;
        this.strictChecksums = strictChecksums;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BuildModes that = (BuildModes) o;

        // Primitives are compared with ==, and the nullable Booleans with Objects.equals, so a
        // null value only equals another null.
        return maxThreads == that.maxThreads
            && errors == that.errors
            && nonRecursive == that.nonRecursive
            && noSnapshotUpdates == that.noSnapshotUpdates
            && offline == that.offline
            && updateSnapshots == that.updateSnapshots
            && Objects.equals(batchMode, that.batchMode)
            && Objects.equals(debug, that.debug)
            && Objects.equals(failAtEnd, that.failAtEnd)
            && Objects.equals(failFast, that.failFast)
            && Objects.equals(failNever, that.failNever)
            && Objects.equals(laxChecksums, that.laxChecksums)
            && Objects.equals(quiet, that.quiet)
            && Objects.equals(strictChecksums, that.strictChecksums);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, keeping the two methods consistent.
        return Objects.hash(maxThreads, errors, nonRecursive, noSnapshotUpdates, offline, updateSnapshots, batchMode, debug, failAtEnd, failFast, failNever, laxChecksums, quiet, strictChecksums);
    }

    @Override
    public String toString() {
        // The label names this model version; each subclass prints its own label.
        return "MvnBuildModes_1_0{" +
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
            '}';
    }
}
