/*
 * Two kinds of download owner, both available since 1.9.
 */
package com.torronix.scan.dependency.resolution;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.9")
public enum OwnerType {

    @VersionRange(since = "1.9")
    PROJECT,

    @VersionRange(since = "1.9")
    PLUGIN,

}
