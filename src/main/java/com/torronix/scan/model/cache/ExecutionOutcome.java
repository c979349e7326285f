/*
 * Lists four execution outcomes, adding FROM_CACHE to the skipped, failed and success states;
 * every constant is annotated as available since 1.0.
 */
package com.torronix.scan.model.cache;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.0")
public enum ExecutionOutcome {
    @VersionRange(since = "1.0")
    SKIPPED,
    @VersionRange(since = "1.0")
    FAILED,
    @VersionRange(since = "1.0")
    SUCCESS,

    @VersionRange(since = "1.0")
    FROM_CACHE
}
