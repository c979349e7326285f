/*
 * Two build cache operations, loading and storing, both present since 3.17.
 */
package com.torronix.scan.event.cache.detail;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "3.17")
public enum BuildCacheOperation {
    @VersionRange(since = "3.17") LOAD,
    @VersionRange(since = "3.17") STORE
}
