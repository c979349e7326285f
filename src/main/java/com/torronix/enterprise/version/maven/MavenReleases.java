package com.torronix.enterprise.version.maven;

import com.torronix.enterprise.version.buildagent.BuildAgentVersion;

/**
 * Maven extension releases that decide the scan format.
 */
public final class MavenReleases {

    /**
     * The last extension release (major and minor) that writes scans in the JSON format (V1); later
     * releases write the binary format (V2). The first commit does not name this release: "1.0" is
     * the value assumed here.
     */
    public static final BuildAgentVersion LAST_V1_FORMAT_RELEASE = BuildAgentVersion.parse("1.0");

    /**
     * Only holds constants, so it has no instances.
     */
    private MavenReleases() {
    }
}
