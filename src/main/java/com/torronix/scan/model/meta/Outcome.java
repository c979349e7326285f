package com.torronix.scan.model.meta;

/**
 * Represents the result of the test case run.
 * @since 1.0
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.0")
public enum Outcome {

    // the test case is passed
    @ApiVersion(since = "1.0")
    SUCCESS,

    // the test case is in error
    @ApiVersion(since = "1.0")
    ERROR,

    // the test case fails
    @ApiVersion(since = "1.0")
    FAILURE,

    // the test case is skipped
    @ApiVersion(since = "1.0")
    SKIPPED,

    // the test case is ignored
    @ApiVersion(since = "1.0")
    IGNORED,

    // the test case is canceled
    @ApiVersion(since = "1.0")
    CANCELED,

    // the test case is pending
    @ApiVersion(since = "1.0")
    PENDING

}
