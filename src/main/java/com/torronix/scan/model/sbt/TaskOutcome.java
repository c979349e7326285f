package com.torronix.scan.model.sbt;

import com.torronix.scan.model.meta.ApiVersion;

/**
 * The outcome of an SBT task at the end of its execution.
 */
@ApiVersion("1.0")
public enum TaskOutcome {

    /**
     * FAILED is one of the three outcomes; an aborted task has no outcome at all, stored as null,
     * rather than one of these.
     */
    @ApiVersion("1.0")
    FAILED,

    @ApiVersion("1.0")
    INCOMPLETE,

    @ApiVersion("1.0")
    SUCCESS,
}
