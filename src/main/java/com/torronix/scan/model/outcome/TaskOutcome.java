/*
 * Five task outcomes since 3.16: the same set as LegacyTaskOutcome minus FROM_IDENTITY_CACHE, in
 * the same order.
 */
package com.torronix.scan.model.outcome;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "3.16")
public enum TaskOutcome {
    @VersionRange(since = "3.16") FAILED,
    @VersionRange(since = "3.16") SUCCESS,
    @VersionRange(since = "3.16") FROM_CACHE,
    @VersionRange(since = "3.16") UP_TO_DATE,
    @VersionRange(since = "3.16") AVOIDED_FOR_UNKNOWN_REASON,
}
