/*
 * Categories for why a build cache connector is disabled, stored by the connector classes
 * alongside a free-text reason.
 */
package com.torronix.scan.buildcache.connector;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.0")
public enum DisabledReasonCategory {

    /**
     * The only constant with an upper version bound.
     */
    @VersionRange(since = "1.0", until = "1.13") NON_CLEAN_BUILD,
    @VersionRange(since = "1.0") NO_GE_SERVER_CONFIGURED,
    @VersionRange(since = "1.0") OFFLINE_BUILD,
    @VersionRange(since = "1.0") UNKNOWN_ENTITLEMENTS,
    @VersionRange(since = "1.0") NOT_ENTITLED,
    @VersionRange(since = "1.0") BUILD_CACHE_DISABLED_BY_USER
}
