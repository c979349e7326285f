/*
 * Parses SemanticVersion constants at class initialization and collects six of them, newest first,
 * into a read-only list. LEGACY_LTS points at the list's last entry, 18.20.8, and the class
 * defines no LATEST. Two further constants declared after the list, 25.5.0 and 24.13.0, are not
 * entries of it.
 */
package com.torronix.develocity.nodeversions;

import com.torronix.enterprise.version.semver.SemanticVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class NodeVersions {

    public static final SemanticVersion VERSION_25_0_0 = SemanticVersion.parse("25.0.0");

    public static final SemanticVersion VERSION_24_4_1 = SemanticVersion.parse("24.4.1");

    public static final SemanticVersion VERSION_22_17_1 = SemanticVersion.parse("22.17.1");

    public static final SemanticVersion VERSION_21_3_0 = SemanticVersion.parse("21.3.0");

    public static final SemanticVersion VERSION_20_19_4 = SemanticVersion.parse("20.19.4");

    public static final SemanticVersion VERSION_18_20_8 = SemanticVersion.parse("18.20.8");

    /**
     * Arrays.asList gives a fixed-size view and the unmodifiable wrapper blocks writes, so callers
     * can read and iterate but any add or set throws UnsupportedOperationException.
     */
    public static final List<SemanticVersion> SUPPORTED_VERSIONS = Collections.unmodifiableList(Arrays.asList(
        VERSION_25_0_0,
        VERSION_24_4_1,
        VERSION_22_17_1,
        VERSION_21_3_0,
        VERSION_20_19_4,
        VERSION_18_20_8
    ));

    public static final SemanticVersion VERSION_25_5_0 = SemanticVersion.parse("25.5.0");

    public static final SemanticVersion VERSION_24_13_0 = SemanticVersion.parse("24.13.0");

    /**
     * The legacy LTS version.
     *
     * @see #SUPPORTED_VERSIONS
     */
    public static final SemanticVersion LEGACY_LTS = VERSION_18_20_8;

    private NodeVersions() {
    }

}
