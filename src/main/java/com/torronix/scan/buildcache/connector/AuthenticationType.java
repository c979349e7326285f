/*
 * Lists the authentication modes a remote cache connector can report, all available from version
 * 1.16.
 */
package com.torronix.scan.buildcache.connector;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.16")
public enum AuthenticationType {

    @VersionRange(since = "1.16")
    USERNAME_AND_PASSWORD,
    @VersionRange(since = "1.16")
    ACCESS_KEY,
    @VersionRange(since = "1.16")
    NONE
}
