/*
 * Three result states, skipped, failed and success, each annotated as available since 1.0; unlike
 * ExecutionOutcome it has no cached outcome.
 */
package com.torronix.scan.model.outcome2;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.0")
public enum ResultStatus {

    @VersionRange(since = "1.0")
    SKIPPED,

    @VersionRange(since = "1.0")
    FAILED,

    @VersionRange(since = "1.0")
    SUCCESS,

}
