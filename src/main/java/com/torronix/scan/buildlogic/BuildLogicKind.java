/*
 * Enum naming kinds of build logic, annotated with VersionRange.
 */
package com.torronix.scan.buildlogic;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.16")
public enum BuildLogicKind {
    PLUGIN, SCRIPT, TASK
}
