/*
 * Parses BuildAgentVersion constants at class initialization and lists four of them newest first,
 * with LATEST and PREVIOUS naming the first and second entries. The list mixes three-part and
 * two-part strings such as "0.10.1" and "0.10", and BuildAgentVersion decides how those compare.
 * The prerelease constant is declared after the list and is not one of its entries.
 */
package com.torronix.develocity.early;

import com.torronix.enterprise.version.buildagent.BuildAgentVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class EarlyAgentVersions {

    public static final BuildAgentVersion VERSION_0_10_1 = BuildAgentVersion.parse("0.10.1");

    /**
     * Two-part form, placed between 0.10.1 and 0.9.1 in the list; PREVIOUS refers to this same
     * object.
     */
    public static final BuildAgentVersion VERSION_0_10 = BuildAgentVersion.parse("0.10");

    public static final BuildAgentVersion VERSION_0_9_1 = BuildAgentVersion.parse("0.9.1");

    public static final BuildAgentVersion VERSION_0_9 = BuildAgentVersion.parse("0.9");

    /**
     * All supported versions, latest first.
     */
    public static final List<BuildAgentVersion> SUPPORTED_VERSIONS = Collections.unmodifiableList(Arrays.asList(
        VERSION_0_10_1,
        VERSION_0_10,
        VERSION_0_9_1,
        VERSION_0_9
    ));

    /**
     * The latest available version.
     *
     * @see #SUPPORTED_VERSIONS
     */
    public static final BuildAgentVersion LATEST = VERSION_0_10_1;

    /**
     * The previous version.
     *
     * @see #SUPPORTED_VERSIONS
     */
    public static final BuildAgentVersion PREVIOUS = VERSION_0_10;

    /**
     * The upcoming (prerelease) version of the build agent.
     */
    public static final BuildAgentVersion VERSION_0_10_2_PRERELEASE = BuildAgentVersion.parse("0.10.2-prerelease");

    /**
     * Private constructor; the class only holds static constants.
     */
    private EarlyAgentVersions() {
    }

}
