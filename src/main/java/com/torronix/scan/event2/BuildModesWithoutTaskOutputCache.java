/*
 * Build-mode event whose constructor takes only the ten inherited settings. It fixes
 * taskOutputCache to false, and it changes only the string form.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;

@SinceVersion("5.0")
@VersionRange(since = "3.10")
public class BuildModesWithoutTaskOutputCache extends BuildModesWithTaskOutputCache {

    @JsonCreator
    public BuildModesWithoutTaskOutputCache(boolean refreshDependencies, boolean parallelProjectExecution, boolean rerunTasks, boolean continuous, boolean continueOnFailure, boolean configureOnDemand, boolean daemon, boolean offline, boolean dryRun, int maxWorkers) {
        // The trailing false is hard-coded, so taskOutputCache is false for every instance.
        // Because equals checks the exact class, this object is still unequal to a
        // BuildModesWithTaskOutputCache built with the same ten values and false.
        super(refreshDependencies, parallelProjectExecution, rerunTasks, continuous, continueOnFailure, configureOnDemand, daemon, offline, dryRun, maxWorkers, false);
    }

    @Override
    public String toString() {
        // taskOutputCache is left out of the output, since it is always false here.
        return "BuildModes_1_2{" +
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
