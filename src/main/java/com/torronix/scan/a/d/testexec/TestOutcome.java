/*
 * Four test outcomes, SKIPPED, ABORTED, FAILED and SUCCESS, with ordinals 0 to 3 in that order.
 */
package com.torronix.scan.a.d.testexec;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.2")
public enum TestOutcome {
    @VersionRange(since = "1.2") SKIPPED,
    @VersionRange(since = "1.2") ABORTED,
    @VersionRange(since = "1.2") FAILED,
    @VersionRange(since = "1.2") SUCCESS,
}
