/*
 * Lists three executor location kinds, NONE, LOCAL_ONLY and REMOTE_ONLY, each tagged with the same
 * since value as the enum.
 */
package com.torronix.scan.telemetry.testdistribution;

import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

@VersionInfo(since = "5.4")
@VersionRange(since = "3.14")
public enum TestExecutorLocation {

    @VersionRange(since = "3.14")
    NONE,

    @VersionRange(since = "3.14")
    LOCAL_ONLY,

    @VersionRange(since = "3.14")
    REMOTE_ONLY

}
