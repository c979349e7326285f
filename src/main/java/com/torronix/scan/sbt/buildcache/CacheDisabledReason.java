package com.torronix.scan.sbt.buildcache;

import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

/**
 * The set of reason categories when a user disable a cache.
 *
 * @see BuildCacheRemoteConnector
 * @see BuildCacheLocalConnector
 *
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.3")
public enum CacheDisabledReason {

    // User disable the build cache.
    @ApiVersion(since = "1.3")
    BUILD_CACHE_DISABLED_BY_USER,

}
