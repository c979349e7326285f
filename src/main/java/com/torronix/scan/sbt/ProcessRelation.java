package com.torronix.scan.sbt;

import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

/**
 * Represents the relation of a process to the build process.
 *
 * @see SbtProcess
 */
@JavaVersionSince("1.7.0")
@ApiVersion("1.1")
public enum ProcessRelation {
    /**
     * Constants carry their own API version annotation, so any new constant needs one of its own.
     */
    @ApiVersion("1.1") SELF, @ApiVersion("1.1") DESCENDANT, @ApiVersion("1.1") OTHER
}
