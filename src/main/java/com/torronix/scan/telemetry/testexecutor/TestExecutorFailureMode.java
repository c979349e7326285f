/*
 * Lists three test executor failure modes, DEFAULT, CONNECTION_TO_AGENT_LOST and
 * CONTAINER_RETRIED, each tagged with the same since value as the enum.
 */
package com.torronix.scan.telemetry.testexecutor;

import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

@VersionInfo(since = "5.4")
@VersionRange(since = "3.14")
public enum TestExecutorFailureMode {

    @VersionRange(since = "3.14")
    DEFAULT,

    @VersionRange(since = "3.14")
    CONNECTION_TO_AGENT_LOST,

    @VersionRange(since = "3.14")
    CONTAINER_RETRIED
}
