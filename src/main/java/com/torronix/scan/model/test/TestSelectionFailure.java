/*
 * Catalogue of reasons test selection can fail, covering build-agent, client and service causes,
 * with two constants added in 1.16. parse turns a constant name into a value and maps any
 * unrecognised name to BUILD_AGENT_INTERNAL_ERROR.
 */
package com.torronix.scan.model.test;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.14")
public enum TestSelectionFailure {

    @VersionRange(since = "1.14")
    BUILD_AGENT_INTERNAL_ERROR,

    @VersionRange(since = "1.14")
    BUILD_AGENT_NETWORK_UNAVAILABLE,

    @VersionRange(since = "1.14")
    BUILD_AGENT_OFFLINE,

    @VersionRange(since = "1.14")
    CLIENT_UNAUTHORIZED,

    @VersionRange(since = "1.14")
    SERVICE_EXTENSION_DISABLED,

    @VersionRange(since = "1.14")
    SERVICE_INSUFFICIENT_CHANGE_HISTORY,

    @VersionRange(since = "1.14")
    SERVICE_INTERNAL_ERROR,

    @VersionRange(since = "1.14")
    SERVICE_PROCESSING_TIMEOUT,

    @VersionRange(since = "1.14")
    SERVICE_UNPROCESSED_EXECUTIONS,

    @VersionRange(since = "1.14")
    UNSUPPORTED_TEST_TASK,

    @VersionRange(since = "1.16")
    TEST_TARGET_INPUTS_INDETERMINABLE,

    @VersionRange(since = "1.16")
    UNSUPPORTED_CLIENT;

    /**
     * valueOf matches names exactly, so "service_internal_error" in lower case also falls back to
     * the internal error; a null argument makes valueOf throw NullPointerException, which this
     * catch does not handle.
     */
    public static TestSelectionFailure parse(String s) {
        try {
            return valueOf(s);
        } catch (IllegalArgumentException e) {
            // Unknown values fall back to an internal error
            return BUILD_AGENT_INTERNAL_ERROR;
        }
    }

}
