/*
 * Enum of six ways a component can be chosen: three constants are marked since 1.0, and three
 * since 1.12.
 */
package com.torronix.scan.component.model;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.0")
public enum SelectionReason {

    @VersionRange(since = "1.0")
    FORCED,

    @VersionRange(since = "1.0")
    CONFLICT_RESOLUTION,

    @VersionRange(since = "1.0")
    SELECTED_BY_RULE,

    @VersionRange(since = "1.12")
    COMPOSITE_SUBSTITUTION,

    @VersionRange(since = "1.12")
    CONSTRAINT,

    @VersionRange(since = "1.12")
    UNKNOWN
}
