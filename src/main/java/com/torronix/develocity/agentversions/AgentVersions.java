/*
 * Parses BuildAgentVersion constants at class initialization and exposes two of them as a fixed,
 * read-only list with LATEST as its head. Two more constants, a two-part "0.9" and a prerelease,
 * are parsed alongside but are not list members, so code iterating SUPPORTED_VERSIONS never sees
 * them.
 */
package com.torronix.develocity.agentversions;

import com.torronix.enterprise.version.buildagent.BuildAgentVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AgentVersions {

    public static final BuildAgentVersion VERSION_0_9_1 = BuildAgentVersion.parse("0.9.1");

    public static final BuildAgentVersion VERSION_0_9_0 = BuildAgentVersion.parse("0.9.0");

    /**
     * All supported versions, latest first.
     */
    public static final List<BuildAgentVersion> SUPPORTED_VERSIONS = Collections.unmodifiableList(Arrays.asList(
        VERSION_0_9_1,
        VERSION_0_9_0
    ));

    /**
     * The latest available version.
     *
     * @see #SUPPORTED_VERSIONS
     */
    public static final BuildAgentVersion LATEST = VERSION_0_9_1;

    /**
     * Parsed separately from VERSION_0_9_0; whether the two compare equal is decided by
     * BuildAgentVersion.
     */
    public static final BuildAgentVersion VERSION_0_9 = BuildAgentVersion.parse("0.9");

    /**
     * The upcoming (prerelease) version of the build agent.
     */
    public static final BuildAgentVersion VERSION_0_9_2_PRERELEASE = BuildAgentVersion.parse("0.9.2-prerelease");

    /**
     * Private so the constants holder cannot be instantiated.
     */
    private AgentVersions() {
    }

}
