/*
 * Parses eighteen BuildAgentVersion constants at class initialization and lists them newest first
 * in a read-only list, mixing two-part strings such as "1.4" with three-part ones such as "1.4.5".
 * LATEST, LEGACY_LTS and PREVIOUS refer to list entries at indices 0, 5 and 14. They are the same
 * objects as those entries, not fresh parses. A prerelease constant is parsed last and is not an
 * entry.
 */
package com.torronix.develocity.preview;

import com.torronix.enterprise.version.buildagent.BuildAgentVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PreviewAgentVersions {

    public static final BuildAgentVersion VERSION_1_4_5 = BuildAgentVersion.parse("1.4.5");

    public static final BuildAgentVersion VERSION_1_4_4 = BuildAgentVersion.parse("1.4.4");

    public static final BuildAgentVersion VERSION_1_4_3 = BuildAgentVersion.parse("1.4.3");

    public static final BuildAgentVersion VERSION_1_4_2 = BuildAgentVersion.parse("1.4.2");

    public static final BuildAgentVersion VERSION_1_4_1 = BuildAgentVersion.parse("1.4.1");

    /**
     * Within each minor line the patches are listed first and the two-part version last, e.g.
     * 1.4.5 down to 1.4.1, then 1.4 at index 5, which is where LEGACY_LTS points.
     */
    public static final BuildAgentVersion VERSION_1_4 = BuildAgentVersion.parse("1.4");

    public static final BuildAgentVersion VERSION_1_3_1 = BuildAgentVersion.parse("1.3.1");

    public static final BuildAgentVersion VERSION_1_3 = BuildAgentVersion.parse("1.3");

    public static final BuildAgentVersion VERSION_1_2_1 = BuildAgentVersion.parse("1.2.1");

    public static final BuildAgentVersion VERSION_1_2 = BuildAgentVersion.parse("1.2");

    public static final BuildAgentVersion VERSION_1_1_2 = BuildAgentVersion.parse("1.1.2");

    public static final BuildAgentVersion VERSION_1_1_1 = BuildAgentVersion.parse("1.1.1");

    public static final BuildAgentVersion VERSION_1_1 = BuildAgentVersion.parse("1.1");

    public static final BuildAgentVersion VERSION_1_0_1 = BuildAgentVersion.parse("1.0.1");

    public static final BuildAgentVersion VERSION_1_0 = BuildAgentVersion.parse("1.0");

    public static final BuildAgentVersion VERSION_0_10_1 = BuildAgentVersion.parse("0.10.1");

    public static final BuildAgentVersion VERSION_0_10 = BuildAgentVersion.parse("0.10");

    /**
     * The list below refers to this and the two constants above by qualified name. Qualified
     * references escape the compiler's forward-reference check, so they read correctly only
     * because these fields are declared before the list; moved below it, they would be read as
     * null during initialization.
     */
    public static final BuildAgentVersion VERSION_0_9 = BuildAgentVersion.parse("0.9");

    /**
     * All supported versions, latest first.
     */
    public static final List<BuildAgentVersion> SUPPORTED_VERSIONS = Collections.unmodifiableList(Arrays.asList(
        VERSION_1_4_5,
        VERSION_1_4_4,
        VERSION_1_4_3,
        VERSION_1_4_2,
        VERSION_1_4_1,
        VERSION_1_4,
        VERSION_1_3_1,
        VERSION_1_3,
        VERSION_1_2_1,
        VERSION_1_2,
        VERSION_1_1_2,
        VERSION_1_1_1,
        VERSION_1_1,
        VERSION_1_0_1,
        VERSION_1_0,
        PreviewAgentVersions.VERSION_0_10_1,
        PreviewAgentVersions.VERSION_0_10,
        PreviewAgentVersions.VERSION_0_9
    ));

    /**
     * The latest available version.
     *
     * @see #SUPPORTED_VERSIONS
     */
    public static final BuildAgentVersion LATEST = VERSION_1_4_5;

    /**
     * The legacy LTS version.
     */
    public static final BuildAgentVersion LEGACY_LTS = VERSION_1_4;

    /**
     * The previous version.
     */
    public static final BuildAgentVersion PREVIOUS = VERSION_1_0;

    /**
     * The upcoming (prerelease) version of the build agent.
     */
    public static final BuildAgentVersion VERSION_1_4_6_PRERELEASE = BuildAgentVersion.parse("1.4.6-prerelease");

    /**
     * Private; the class only carries static constants.
     */
    private PreviewAgentVersions() {
    }

}
