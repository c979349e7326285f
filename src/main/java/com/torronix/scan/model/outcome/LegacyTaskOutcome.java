/*
 * Six task outcomes since 3.14. Compared with TaskOutcome, this enum also has FROM_IDENTITY_CACHE,
 * and every constant repeats the type's range.
 */
package com.torronix.scan.model.outcome;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "3.14")
public enum LegacyTaskOutcome {
    @VersionRange(since = "3.14") FAILED,
    @VersionRange(since = "3.14") SUCCESS,
    @VersionRange(since = "3.14") FROM_IDENTITY_CACHE,
    @VersionRange(since = "3.14") FROM_CACHE,
    @VersionRange(since = "3.14") UP_TO_DATE,
    @VersionRange(since = "3.14") AVOIDED_FOR_UNKNOWN_REASON,
}
