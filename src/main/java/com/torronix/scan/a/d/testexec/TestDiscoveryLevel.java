/*
 * Five discovery levels from OTHER to TEST, with ordinals set by declaration order, so OTHER is 0
 * and TEST is 4.
 */
package com.torronix.scan.a.d.testexec;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.16")
public enum TestDiscoveryLevel {
    @VersionRange(since = "1.16") OTHER,
    @VersionRange(since = "1.16") PARTITION,
    @VersionRange(since = "1.16") ENGINE,
    @VersionRange(since = "1.16") CLASS,
    @VersionRange(since = "1.16") TEST,
}
