/*
 * Lists the distribution modes NONE, LOCAL_ONLY and REMOTE_ONLY, whose ordinals run from 0 to 2 in
 * declaration order.
 */
package com.torronix.scan.a.d.testdiscovery;

import com.torronix.scan.event.data.SchemaVersion;
import com.torronix.scan.event2.VersionRange;

@SchemaVersion("3.3.1")
@VersionRange(since = "1.18")
public enum DistributionMode {
    @VersionRange(since = "1.18") NONE,
    @VersionRange(since = "1.18") LOCAL_ONLY,
    @VersionRange(since = "1.18") REMOTE_ONLY,
}
