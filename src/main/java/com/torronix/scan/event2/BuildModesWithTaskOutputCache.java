/*
 * Extends the build-mode event with one more flag, taskOutputCache. It delegates the ten inherited
 * settings to BuildModes and layers its own field onto equals, hashCode and toString.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

@SinceVersion("3.1")
@VersionRange(since = "1.3", until = "3.9")
public class BuildModesWithTaskOutputCache extends BuildModes {
    public final boolean taskOutputCache;

    @JsonCreator
    public BuildModesWithTaskOutputCache(boolean refreshDependencies, boolean parallelProjectExecution, boolean rerunTasks, boolean continuous, boolean continueOnFailure, boolean configureOnDemand, boolean daemon, boolean offline, boolean dryRun, int maxWorkers, boolean taskOutputCache) {
        // The first ten arguments go straight to the parent constructor in the same order, and
        // only the extra flag is stored here.
        super(refreshDependencies, parallelProjectExecution, rerunTasks, continuous, continueOnFailure, configureOnDemand, daemon, offline, dryRun, maxWorkers);
        this.taskOutputCache = taskOutputCache;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        // The exact-class check has already passed, so the parent comparison covers the ten
        // inherited fields and only taskOutputCache is left to compare below.
        if (!super.equals(o)) { return false; }

        BuildModesWithTaskOutputCache that = (BuildModesWithTaskOutputCache) o;

        return taskOutputCache == that.taskOutputCache;
    }

    @Override
    public int hashCode() {
        // The parent hash is one input to Objects.hash, so a change to any of the eleven fields
        // can change the result.
        return Objects.hash(super.hashCode(), taskOutputCache);
    }

    @Override
    public String toString() {
        // Unlike the parent, the added flag prints first, ahead of the inherited fields.
        return "BuildModes_1_1{" +
            "taskOutputCache=" + taskOutputCache +
            ", refreshDependencies=" + refreshDependencies +
            ", parallelProjectExecution=" + parallelProjectExecution +
            ", rerunTasks=" + rerunTasks +
            ", continuous=" + continuous +
            ", continueOnFailure=" + continueOnFailure +
            ", configureOnDemand=" + configureOnDemand +
            ", daemon=" + daemon + ", offline=" + offline +
            ", dryRun=" + dryRun +
            ", maxWorkers=" + maxWorkers +
            '}';
    }
}
