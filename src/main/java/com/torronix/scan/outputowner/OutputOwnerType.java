/*
 * Two output owner kinds; PLANNED_TRANSFORM_STEP was added in 3.13, later than TASK.
 */
package com.torronix.scan.outputowner;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.13")
public enum OutputOwnerType {
    @VersionRange(since = "1.13")
    TASK,

    @VersionRange(since = "3.13")
    PLANNED_TRANSFORM_STEP
}
