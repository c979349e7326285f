/*
 * Three ways a process can relate, SELF, DESCENDANT and OTHER, with ordinals 0 to 2 in that order.
 */
package com.torronix.scan.a.d.process;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.22")
public enum ProcessRelation {
    @VersionRange(since = "1.22") SELF,
    @VersionRange(since = "1.22") DESCENDANT,
    @VersionRange(since = "1.22") OTHER,
    ;
}
