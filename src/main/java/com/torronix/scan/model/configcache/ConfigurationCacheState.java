/*
 * Five states a configuration cache lookup can report, from not found through valid, partial and
 * invalid to unknown, all since 3.18.
 */
package com.torronix.scan.model.configcache;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "3.18")
public enum ConfigurationCacheState {
    @VersionRange(since = "3.18") NOT_FOUND,
    @VersionRange(since = "3.18") VALID,
    @VersionRange(since = "3.18") PARTIAL,
    @VersionRange(since = "3.18") INVALID,
    @VersionRange(since = "3.18") UNKNOWN
}
