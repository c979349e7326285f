package com.torronix.scan.model.cache;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.0")
public enum CacheabilityReason {

    /**
     * Only carried by schema versions 1.0 up to 1.13; later versions never produce this reason.
     */
    @VersionRange(since = "1.0", until = "1.13")
    NON_CLEAN_BUILD,

    /**
     * Caching is disabled since no build cache server is configured
     */
    @VersionRange(since = "1.0")
    NO_GE_SERVER_CONFIGURED,

    /**
     * Caching is disabled for offline builds
     */
    @VersionRange(since = "1.0")
    OFFLINE_BUILD,

    /**
     * Entitlements are unknown.
     */
    @VersionRange(since = "1.0")
    UNKNOWN_ENTITLEMENTS,

    /**
     * The user is not entitled for build cache.
     */
    @VersionRange(since = "1.0")
    NOT_ENTITLED,

    /**
     * Build cache usage was disabled by the user.
     */
    @VersionRange(since = "1.0")
    BUILD_CACHE_DISABLED_BY_USER,

    /**
     * Goal is not supported by caching.
     */
    @VersionRange(since = "1.0")
    GOAL_NOT_SUPPORTED,

    /**
     * The goal execution was marked as non-cacheable.
     */
    @VersionRange(since = "1.0")
    GOAL_EXECUTION_MARKED_NON_CACHEABLE,

    /**
     * Catch-all reason for a cause that none of the other constants describe.
     */
    @VersionRange(since = "1.0")
    UNKNOWN,

    /**
     * Added in 1.18 and appended last so that earlier constants keep their ordinals.
     */
    @VersionRange(since = "1.18")
    CACHEABILITY_MISCONFIGURED;

}
