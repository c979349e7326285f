/*
 * Names the reasons caching can be disabled. Every constant carries until 1.16, and all of them
 * but one start at 1.6, the same as the enum.
 */
package com.torronix.scan.telemetry.task;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.6", until = "1.16")
public enum CachingDisabledReason {

    @VersionRange(since = "1.6", until = "1.16")
    BUILD_CACHE_NOT_ENABLED,

    @VersionRange(since = "1.6", until = "1.16")
    OUTPUT_CACHING_NOT_ENABLED,

    @VersionRange(since = "1.6", until = "1.16")
    NO_OUTPUTS_DECLARED,

    @VersionRange(since = "1.6", until = "1.16")
    MULTIPLE_OUTPUTS_DECLARED,

    /**
     * This is the only constant that starts at 1.7, so its range is narrower than the enum's own
     * range.
     */
    @VersionRange(since = "1.7", until = "1.16")
    OVERLAPPING_OUTPUTS,

    @VersionRange(since = "1.6", until = "1.16")
    UNSATISFIED_PREDICATE_CACHE_IF,

    @VersionRange(since = "1.6", until = "1.16")
    SATISFIED_PREDICATE_DO_NOT_CACHE_IF,

    @VersionRange(since = "1.6", until = "1.16")
    UNKNOWN

}
