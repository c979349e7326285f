/*
 * Names three retry reasons, DEFAULT, CONNECTION_TO_AGENT_LOST and CONTAINER_RETRIED, whose
 * ordinals follow this declaration order from 0 to 2.
 */
package com.torronix.scan.a.d.testdiscovery;

import com.torronix.scan.event.data.SchemaVersion;
import com.torronix.scan.event2.VersionRange;

@SchemaVersion("3.3.1")
@VersionRange(since = "1.18")
public enum RetryReason {
    @VersionRange(since = "1.18") DEFAULT,
    @VersionRange(since = "1.18") CONNECTION_TO_AGENT_LOST,
    @VersionRange(since = "1.18") CONTAINER_RETRIED,
}
