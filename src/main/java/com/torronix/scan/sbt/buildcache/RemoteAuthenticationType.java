/*
 * Enumerates the three ways a remote cache connector can authenticate; BuildCacheRemoteConnector
 * holds one in its nullable authenticationType field and compares it by identity in equals.
 */
package com.torronix.scan.sbt.buildcache;

import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

/**
 * The authentication type for remote cache.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.3")
public enum RemoteAuthenticationType {

    @JavaVersionSince(version = "1.6.0")
    @ApiVersion(since = "1.3")
    USERNAME_AND_PASSWORD,

    @JavaVersionSince(version = "1.6.0")
    @ApiVersion(since = "1.3")
    ACCESS_KEY,

    @JavaVersionSince(version = "1.6.0")
    @ApiVersion(since = "1.3")
    NONE

}
