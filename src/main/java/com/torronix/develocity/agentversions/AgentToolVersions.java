/*
 * Parses seven BuildToolVersion constants from fixed strings once, when the class is initialized,
 * and groups them into an ordered read-only list. Static fields are initialized top to bottom, so
 * each constant is set before SUPPORTED_VERSIONS reads it and before LATEST copies a reference to
 * its first entry.
 */
package com.torronix.develocity.agentversions;

import com.torronix.enterprise.version.buildagent.BuildToolVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AgentToolVersions {

    public static final BuildToolVersion VERSION_29_6_2 = BuildToolVersion.parse("29.6.2");

    public static final BuildToolVersion VERSION_28_5_2 = BuildToolVersion.parse("28.5.2");

    public static final BuildToolVersion VERSION_27_5_1 = BuildToolVersion.parse("27.5.1");

    public static final BuildToolVersion VERSION_26_1_4 = BuildToolVersion.parse("26.1.4");

    public static final BuildToolVersion VERSION_25_0_5 = BuildToolVersion.parse("25.0.5");

    public static final BuildToolVersion VERSION_24_0_9 = BuildToolVersion.parse("24.0.9");

    public static final BuildToolVersion VERSION_23_0_6 = BuildToolVersion.parse("23.0.6");

    /**
     * Ordered newest first, e.g. 29.6.2 before 28.5.2. Arrays.asList fixes the size, and the
     * unmodifiable wrapper makes add, remove and set throw UnsupportedOperationException.
     */
    public static final List<BuildToolVersion> SUPPORTED_VERSIONS = Collections.unmodifiableList(Arrays.asList(
        VERSION_29_6_2,
        VERSION_28_5_2,
        VERSION_27_5_1,
        VERSION_26_1_4,
        VERSION_25_0_5,
        VERSION_24_0_9,
        VERSION_23_0_6
    ));

    /**
     * The latest available version.
     *
     * @see #SUPPORTED_VERSIONS
     */
    public static final BuildToolVersion LATEST = VERSION_29_6_2;

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private AgentToolVersions() {
    }

}
