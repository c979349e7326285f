/*
 * Parses BuildToolVersion constants at class initialization, lists five of them newest first in an
 * unmodifiable list, and sets LATEST to the list's first entry, 11.6.1.
 */
package com.torronix.develocity.legacy;

import com.torronix.enterprise.version.buildagent.BuildToolVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class LegacyToolVersions {

    public static final BuildToolVersion VERSION_11_6_1 = BuildToolVersion.parse("11.6.1");

    public static final BuildToolVersion VERSION_11_4_2 = BuildToolVersion.parse("11.4.2");

    public static final BuildToolVersion VERSION_11_3_0 = BuildToolVersion.parse("11.3.0");

    public static final BuildToolVersion VERSION_10_9_2 = BuildToolVersion.parse("10.9.2");

    public static final BuildToolVersion VERSION_10_8_2 = BuildToolVersion.parse("10.8.2");

    /**
     * All supported versions, latest first.
     */
    public static final List<BuildToolVersion> SUPPORTED_VERSIONS = Collections.unmodifiableList(Arrays.asList(
        VERSION_11_6_1,
        VERSION_11_4_2,
        VERSION_11_3_0,
        VERSION_10_9_2,
        VERSION_10_8_2
    ));

    /**
     * Declared after the list and absent from it, so code reading SUPPORTED_VERSIONS or LATEST
     * never receives 11.8.0.
     */
    public static final BuildToolVersion VERSION_11_8_0 = BuildToolVersion.parse("11.8.0");

    /**
     * Points at the first entry of SUPPORTED_VERSIONS, the newest supported version.
     */
    public static final BuildToolVersion LATEST = VERSION_11_6_1;

    /**
     * Private constructor keeps the constants holder from being instantiated.
     */
    private LegacyToolVersions() {
    }

}
