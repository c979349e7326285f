/*
 * Holds BuildAgentVersion constants parsed at class initialization, a newest-first read-only list
 * of the thirteen supported ones, and LATEST pointing at its head. Static initialization runs in
 * declaration order, so every constant is already parsed when Arrays.asList captures it. The list
 * names them by simple name, so moving one below the list would not compile. Two more constants, a
 * one-part "4" and a prerelease, come after LATEST and are not list members.
 */
package com.torronix.develocity.legacy;

import com.torronix.enterprise.version.buildagent.BuildAgentVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class LegacyAgentVersions {

    public static final BuildAgentVersion VERSION_4_1_1 = BuildAgentVersion.parse("4.1.1");

    public static final BuildAgentVersion VERSION_4_1_0 = BuildAgentVersion.parse("4.1.0");

    public static final BuildAgentVersion VERSION_4_0_0 = BuildAgentVersion.parse("4.0.0");

    public static final BuildAgentVersion VERSION_3_0_1 = BuildAgentVersion.parse("3.0.1");

    public static final BuildAgentVersion VERSION_3_0_0 = BuildAgentVersion.parse("3.0.0");

    public static final BuildAgentVersion VERSION_2_0_2 = BuildAgentVersion.parse("2.0.2");

    public static final BuildAgentVersion VERSION_2_0_1 = BuildAgentVersion.parse("2.0.1");

    public static final BuildAgentVersion VERSION_2_0_0 = BuildAgentVersion.parse("2.0.0");

    public static final BuildAgentVersion VERSION_1_0_2 = BuildAgentVersion.parse("1.0.2");

    public static final BuildAgentVersion VERSION_1_0_1 = BuildAgentVersion.parse("1.0.1");

    public static final BuildAgentVersion VERSION_0_10_0 = BuildAgentVersion.parse("0.10.0");

    public static final BuildAgentVersion VERSION_0_9_1 = BuildAgentVersion.parse("0.9.1");

    /**
     * Last and oldest list entry at index 12. The order runs across major versions, e.g. 4.0.0
     * then 3.0.1, and the list's size and contents cannot change after initialization.
     */
    public static final BuildAgentVersion VERSION_0_9_0 = BuildAgentVersion.parse("0.9.0");

    /**
     * All supported versions, latest first.
     */
    public static final List<BuildAgentVersion> SUPPORTED_VERSIONS = Collections.unmodifiableList(Arrays.asList(
        VERSION_4_1_1,
        VERSION_4_1_0,
        VERSION_4_0_0,
        VERSION_3_0_1,
        VERSION_3_0_0,
        VERSION_2_0_2,
        VERSION_2_0_1,
        VERSION_2_0_0,
        VERSION_1_0_2,
        VERSION_1_0_1,
        VERSION_0_10_0,
        VERSION_0_9_1,
        VERSION_0_9_0
    ));

    /**
     * The latest available version.
     *
     * @see #SUPPORTED_VERSIONS
     */
    public static final BuildAgentVersion LATEST = VERSION_4_1_1;

    /**
     * A one-part string; it is parsed independently of VERSION_4_0_0 and is not in
     * SUPPORTED_VERSIONS.
     */
    public static final BuildAgentVersion VERSION_4 = BuildAgentVersion.parse("4");

    /**
     * The upcoming (prerelease) version of the build agent.
     */
    public static final BuildAgentVersion VERSION_4_1_2_PRERELEASE = BuildAgentVersion.parse("4.1.2-prerelease");

    private LegacyAgentVersions() {
    }

}
