/*
 * Ten build phase constants in a fixed declaration order, each annotated with the same 3.19 range
 * as the enum. The list ends with a trailing comma, which Java permits.
 */
package com.torronix.scan.model.configcache;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "3.19")
public enum BuildPhase {
    @VersionRange(since = "3.19") BUILD_SRC_BUILD,
    @VersionRange(since = "3.19") CONFIGURATION_RESOLUTION,
    @VersionRange(since = "3.19") EVALUATE_SETTINGS,
    @VersionRange(since = "3.19") LIFECYCLE_LISTENER_EXECUTION,
    @VersionRange(since = "3.19") PLUGIN_APPLICATION,
    @VersionRange(since = "3.19") PROJECT_EVALUATION,
    @VersionRange(since = "3.19") SCRIPT_APPLICATION,
    @VersionRange(since = "3.19") TASK_GRAPH_CALCULATION,
    @VersionRange(since = "3.19") TASK,
    @VersionRange(since = "3.19") SCRIPT_COMPILATION,
}
