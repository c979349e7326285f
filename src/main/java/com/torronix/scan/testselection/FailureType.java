/*
 * Test selection failure kinds, with parse mapping a string name onto a constant. Two constants
 * joined in 3.12, later than the others.
 */
package com.torronix.scan.testselection;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "3.10")
public enum FailureType {

    @VersionRange(since = "3.10")
    BUILD_AGENT_INTERNAL_ERROR,

    @VersionRange(since = "3.10")
    BUILD_AGENT_NETWORK_UNAVAILABLE,

    @VersionRange(since = "3.10")
    BUILD_AGENT_OFFLINE,

    @VersionRange(since = "3.10")
    CLIENT_UNAUTHORIZED,

    @VersionRange(since = "3.10")
    SERVICE_EXTENSION_DISABLED,

    @VersionRange(since = "3.10")
    SERVICE_INSUFFICIENT_CHANGE_HISTORY,

    @VersionRange(since = "3.10")
    SERVICE_INTERNAL_ERROR,

    @VersionRange(since = "3.10")
    SERVICE_PROCESSING_TIMEOUT,

    @VersionRange(since = "3.10")
    SERVICE_UNPROCESSED_EXECUTIONS,

    @VersionRange(since = "3.10")
    UNSUPPORTED_TEST_TASK,

    @VersionRange(since = "3.12")
    TEST_TARGET_INPUTS_INDETERMINABLE,

    @VersionRange(since = "3.12")
    UNSUPPORTED_CLIENT;


    /**
     * Looks the value up by exact constant name, so "SERVICE_INTERNAL_ERROR" yields that constant
     * while "service_internal_error" or any unknown name falls back to BUILD_AGENT_INTERNAL_ERROR;
     * a null value is not caught, since valueOf throws NullPointerException for it.
     */
    public static FailureType parse(String value) {
        try {
            return FailureType.valueOf(value);
        } catch (IllegalArgumentException e) {
            // for unknown values return internal error
            return BUILD_AGENT_INTERNAL_ERROR;
        }
    }

}
