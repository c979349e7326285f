/*
 * Lists three process relation kinds, SELF, DESCENDANT and OTHER, each tagged with the same since
 * value as the enum.
 */
package com.torronix.scan.telemetry.resource;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "3.18")
public enum ProcessRelation {
    @VersionRange(since = "3.18")
    SELF,

    @VersionRange(since = "3.18")
    DESCENDANT,

    @VersionRange(since = "3.18")
    OTHER
}
