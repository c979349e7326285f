package com.torronix.scan.model.meta;

/**
 * Outcome of a task. Each constant carries the API version it belongs to.
 */
@ApiVersion(version = "1.0")
@JavaVersionSince(version = "1.6.0")
public enum TaskOutcome {
    /**
     * The task passed.
     */
    @ApiVersion(version = "1.0")
    PASSED,
    /**
     * The task failed.
     */
    @ApiVersion(version = "1.0")
    FAILED,
    /**
     * The task completed with internal errors.
     */
    @ApiVersion(version = "1.0")
    ERROR
}
