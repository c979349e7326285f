/*
 * Scan event holding ten build-mode settings: nine flags and a worker count. Every field is set
 * once in the constructor. The two subclasses in this document extend this class and reuse these
 * fields. Equality is by exact class plus field-by-field comparison, so instances of different
 * classes in this hierarchy never compare equal.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@SinceVersion(value = "2.0", until = "3.0")
@VersionRange(since = "1.0", until = "1.2")
public class BuildModes implements ScanMarker {
    public final boolean refreshDependencies;
    public final boolean parallelProjectExecution;
    public final boolean rerunTasks;
    public final boolean continuous;
    public final boolean continueOnFailure;
    public final boolean configureOnDemand;
    public final boolean daemon;
    public final boolean offline;
    public final boolean dryRun;
    /**
     * The only non-boolean setting; the constructor stores any int, including zero or negative
     * values.
     */
    public final int maxWorkers;

    @JsonCreator
    public BuildModes(boolean refreshDependencies, boolean parallelProjectExecution, boolean rerunTasks, boolean continuous, boolean continueOnFailure, boolean configureOnDemand, boolean daemon, boolean offline, boolean dryRun, int maxWorkers) {
        this.refreshDependencies = refreshDependencies;
        this.parallelProjectExecution = parallelProjectExecution;
        this.rerunTasks = rerunTasks;
        this.continuous = continuous;
        this.continueOnFailure = continueOnFailure;
        this.configureOnDemand = configureOnDemand;
        this.daemon = daemon;
        this.offline = offline;
        this.dryRun = dryRun;
        this.maxWorkers = maxWorkers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // getClass rather than instanceof keeps equals symmetric across the subclasses: a
        // BuildModes and a BuildModesWithTaskOutputCache with the same ten values are unequal
        // whichever side calls equals.
        if (o == null || getClass() != o.getClass()) { return false; }

        BuildModes that = (BuildModes) o;

        // All ten fields are primitives, so plain == compares their values directly and no null
        // handling is needed.
        return refreshDependencies == that.refreshDependencies
            && parallelProjectExecution == that.parallelProjectExecution
            && rerunTasks == that.rerunTasks
            && continuous == that.continuous
            && continueOnFailure == that.continueOnFailure
            && configureOnDemand == that.configureOnDemand
            && daemon == that.daemon
            && offline == that.offline
            && dryRun == that.dryRun
            && maxWorkers == that.maxWorkers;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each primitive and folds them in argument order, so reordering these
        // arguments changes every hash value even for identical settings.
        return Objects.hash(refreshDependencies, parallelProjectExecution, rerunTasks, continuous, continueOnFailure, configureOnDemand, daemon, offline, dryRun, maxWorkers);
    }

    @Override
    public String toString() {
        // Fields print in constructor order, after a fixed label string.
        return "BuildModes_1_0{" +
            "refreshDependencies=" + refreshDependencies +
            ", parallelProjectExecution=" + parallelProjectExecution +
            ", rerunTasks=" + rerunTasks +
            ", continuous=" + continuous +
            ", continueOnFailure=" + continueOnFailure +
            ", configureOnDemand=" + configureOnDemand +
            ", daemon=" + daemon +
            ", offline=" + offline +
            ", dryRun=" + dryRun +
            ", maxWorkers=" + maxWorkers +
            '}';
    }
}
