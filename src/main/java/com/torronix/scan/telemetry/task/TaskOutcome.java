/*
 * Lists task outcome constants with their since values: four start at 1.0, FROM_CACHE and
 * AVOIDED_FOR_UNKNOWN_REASON start at 1.1, and NO_SOURCE starts at 1.5.
 */
package com.torronix.scan.telemetry.task;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.0")
public enum TaskOutcome {

    @VersionRange(since = "1.0")
    UP_TO_DATE,

    @VersionRange(since = "1.0")
    SKIPPED,

    @VersionRange(since = "1.0")
    FAILED,

    @VersionRange(since = "1.0")
    SUCCESS,

    @VersionRange(since = "1.1")
    FROM_CACHE,

    @VersionRange(since = "1.5")
    NO_SOURCE,

    /**
     * It is declared after NO_SOURCE although its since value is older, so declaration order does
     * not follow version order.
     */
    @VersionRange(since = "1.1")
    AVOIDED_FOR_UNKNOWN_REASON

}
