/*
 * Single-constant enum naming GOAL as the only span type, available since 1.2.
 */
package com.torronix.scan.model.output;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.2")
public enum OutputSpanType {

    @VersionRange(since = "1.2")
    GOAL

}
