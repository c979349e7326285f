/*
 * Parses BuildToolVersion constants once at class initialization and exposes five of them as a
 * read-only list ordered newest first, with LATEST set to its head, 3.13.0.
 */
package com.torronix.develocity.early;

import com.torronix.enterprise.version.buildagent.BuildToolVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class EarlyToolVersions {

    public static final BuildToolVersion VERSION_3_13_0 = BuildToolVersion.parse("3.13.0");

    public static final BuildToolVersion VERSION_3_12_8 = BuildToolVersion.parse("3.12.8");

    public static final BuildToolVersion VERSION_3_10_16 = BuildToolVersion.parse("3.10.16");

    public static final BuildToolVersion VERSION_3_9_0 = BuildToolVersion.parse("3.9.0");

    public static final BuildToolVersion VERSION_3_8_20 = BuildToolVersion.parse("3.8.20");

    /**
     * All supported versions, latest first.
     */
    public static final List<BuildToolVersion> SUPPORTED_VERSIONS = Collections.unmodifiableList(Arrays.asList(
        VERSION_3_13_0,
        VERSION_3_12_8,
        VERSION_3_10_16,
        VERSION_3_9_0,
        VERSION_3_8_20
    ));

    /**
     * Not an entry of SUPPORTED_VERSIONS, so iterating the list or reading LATEST never yields it;
     * it is reachable only through this field.
     */
    public static final BuildToolVersion VERSION_3_13_1 = BuildToolVersion.parse("3.13.1");

    /**
     * Refers to the first entry of SUPPORTED_VERSIONS.
     */
    public static final BuildToolVersion LATEST = VERSION_3_13_0;

    /**
     * Private so no instance is created; all members are static.
     */
    private EarlyToolVersions() {
    }

}
