/*
 * Names five kinds of cache owner, with the enum and each constant marked by VersionRange since
 * 1.0, and UNKNOWN as the last constant.
 */
package com.torronix.scan.cacheowner;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.0")
public enum CacheOwnerType {

    @VersionRange(since = "1.0")
    GRADLE_DISTRIBUTION,

    @VersionRange(since = "1.0")
    DEPENDENCY_CACHE,

    @VersionRange(since = "1.0")
    BUILD_SCRIPT,

    @VersionRange(since = "1.0")
    BUILD_SRC,

    @VersionRange(since = "1.0")
    UNKNOWN

}
