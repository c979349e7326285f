/*
 * Parses ten BuildToolVersion constants at class initialization and exposes them as a read-only
 * list ordered newest first, with LATEST referencing the first entry. Every declared constant is a
 * list entry, so the list and the individual fields hold the same objects.
 */
package com.torronix.develocity.preview;

import com.torronix.enterprise.version.buildagent.BuildToolVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PreviewToolVersions {

    public static final BuildToolVersion VERSION_1_11_7 = BuildToolVersion.parse("1.11.7");

    public static final BuildToolVersion VERSION_1_10_3 = BuildToolVersion.parse("1.10.3");

    public static final BuildToolVersion VERSION_1_10_0 = BuildToolVersion.parse("1.10.0");

    /**
     * Listed after 1.10.0 because the order compares numbers, not text: as strings, "1.9.9" would
     * sort above "1.11.7".
     */
    public static final BuildToolVersion VERSION_1_9_9 = BuildToolVersion.parse("1.9.9");

    public static final BuildToolVersion VERSION_1_9_0 = BuildToolVersion.parse("1.9.0");

    public static final BuildToolVersion VERSION_1_8_3 = BuildToolVersion.parse("1.8.3");

    public static final BuildToolVersion VERSION_1_7_3 = BuildToolVersion.parse("1.7.3");

    public static final BuildToolVersion VERSION_1_7_0 = BuildToolVersion.parse("1.7.0");

    public static final BuildToolVersion VERSION_1_6_2 = BuildToolVersion.parse("1.6.2");

    public static final BuildToolVersion VERSION_1_6_0 = BuildToolVersion.parse("1.6.0");

    /**
     * All supported versions, latest first.
     */
    public static final List<BuildToolVersion> SUPPORTED_VERSIONS = Collections.unmodifiableList(Arrays.asList(
        VERSION_1_11_7,
        VERSION_1_10_3,
        VERSION_1_10_0,
        VERSION_1_9_9,
        VERSION_1_9_0,
        VERSION_1_8_3,
        VERSION_1_7_3,
        VERSION_1_7_0,
        VERSION_1_6_2,
        VERSION_1_6_0
    ));

    /**
     * The latest available version.
     *
     * @see #SUPPORTED_VERSIONS
     */
    public static final BuildToolVersion LATEST = VERSION_1_11_7;

    /**
     * Private so the constants holder is never instantiated.
     */
    private PreviewToolVersions() {
    }

}
