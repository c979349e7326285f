/*
 * Holds the build agent releases as constants parsed once at class initialization, gathers them
 * into a read-only list ordered newest first, and picks one of them as the default. Callers read
 * the constants, the list or the default directly, and nothing here changes after loading.
 */
package com.torronix.enterprise.version.release;

import com.torronix.enterprise.version.buildagent.BuildAgentVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ReleaseVersions {

    /**
     * Each constant is parsed when the class first loads, so if BuildAgentVersion.parse throws on
     * one of these strings, the whole class fails to initialize rather than the single use.
     */
    public static final BuildAgentVersion V4_2_0 = BuildAgentVersion.parse("4.2.0");
    public static final BuildAgentVersion V4_1_0 = BuildAgentVersion.parse("4.1.0");
    public static final BuildAgentVersion V4_0_0 = BuildAgentVersion.parse("4.0.0");
    public static final BuildAgentVersion V3_10_1 = BuildAgentVersion.parse("3.10.1");
    public static final BuildAgentVersion V3_10_0 = BuildAgentVersion.parse("3.10.0");
    public static final BuildAgentVersion V3_9_17 = BuildAgentVersion.parse("3.9.17");
    public static final BuildAgentVersion V3_9_16 = BuildAgentVersion.parse("3.9.16");
    public static final BuildAgentVersion V3_9_15 = BuildAgentVersion.parse("3.9.15");
    public static final BuildAgentVersion V3_9_14 = BuildAgentVersion.parse("3.9.14");
    public static final BuildAgentVersion V3_9_13 = BuildAgentVersion.parse("3.9.13");
    public static final BuildAgentVersion V3_9_12 = BuildAgentVersion.parse("3.9.12");
    public static final BuildAgentVersion V3_9_11 = BuildAgentVersion.parse("3.9.11");
    public static final BuildAgentVersion V3_9_10 = BuildAgentVersion.parse("3.9.10");
    public static final BuildAgentVersion V3_9_9 = BuildAgentVersion.parse("3.9.9");
    public static final BuildAgentVersion V3_9_8 = BuildAgentVersion.parse("3.9.8");
    public static final BuildAgentVersion V3_9_7 = BuildAgentVersion.parse("3.9.7");
    public static final BuildAgentVersion V3_9_6 = BuildAgentVersion.parse("3.9.6");
    public static final BuildAgentVersion V3_9_5 = BuildAgentVersion.parse("3.9.5");
    public static final BuildAgentVersion V3_9_4 = BuildAgentVersion.parse("3.9.4");
    public static final BuildAgentVersion V3_9_3 = BuildAgentVersion.parse("3.9.3");
    public static final BuildAgentVersion V3_9_2 = BuildAgentVersion.parse("3.9.2");
    public static final BuildAgentVersion V3_9_1 = BuildAgentVersion.parse("3.9.1");
    public static final BuildAgentVersion V3_9_0 = BuildAgentVersion.parse("3.9.0");
    public static final BuildAgentVersion V3_8_9 = BuildAgentVersion.parse("3.8.9");
    public static final BuildAgentVersion V3_8_8 = BuildAgentVersion.parse("3.8.8");
    public static final BuildAgentVersion V3_8_7 = BuildAgentVersion.parse("3.8.7");
    public static final BuildAgentVersion V3_8_6 = BuildAgentVersion.parse("3.8.6");
    public static final BuildAgentVersion V3_8_5 = BuildAgentVersion.parse("3.8.5");
    public static final BuildAgentVersion V3_8_4 = BuildAgentVersion.parse("3.8.4");
    public static final BuildAgentVersion V3_8_3 = BuildAgentVersion.parse("3.8.3");
    public static final BuildAgentVersion V3_8_2 = BuildAgentVersion.parse("3.8.2");
    public static final BuildAgentVersion V3_8_1 = BuildAgentVersion.parse("3.8.1");
    /**
     * The constants skip from 3.8.1 to 3.6.3, so there are no 3.7 or 3.4 entries, and within 3.5
     * and 3.3 only the listed patch levels exist.
     */
    public static final BuildAgentVersion V3_6_3 = BuildAgentVersion.parse("3.6.3");
    public static final BuildAgentVersion V3_6_2 = BuildAgentVersion.parse("3.6.2");
    public static final BuildAgentVersion V3_6_1 = BuildAgentVersion.parse("3.6.1");
    public static final BuildAgentVersion V3_6_0 = BuildAgentVersion.parse("3.6.0");
    public static final BuildAgentVersion V3_5_4 = BuildAgentVersion.parse("3.5.4");
    public static final BuildAgentVersion V3_5_3 = BuildAgentVersion.parse("3.5.3");
    public static final BuildAgentVersion V3_5_2 = BuildAgentVersion.parse("3.5.2");
    public static final BuildAgentVersion V3_5_0 = BuildAgentVersion.parse("3.5.0");
    public static final BuildAgentVersion V3_3_9 = BuildAgentVersion.parse("3.3.9");
    public static final BuildAgentVersion V3_3_3 = BuildAgentVersion.parse("3.3.3");
    public static final BuildAgentVersion V3_3_1 = BuildAgentVersion.parse("3.3.1");

    /**
     * Every constant above appears here exactly once, 43 in all, from 4.2.0 down to 3.3.1, so a
     * new release needs both a constant and an entry at its ordered position. The fixed-size
     * Arrays.asList is wrapped, so add, remove and set throw UnsupportedOperationException.
     */
    public static final List<BuildAgentVersion> ALL_RELEASES = Collections.unmodifiableList(Arrays.asList(
        V4_2_0, V4_1_0, V4_0_0,
        V3_10_1, V3_10_0,
        V3_9_17, V3_9_16, V3_9_15, V3_9_14, V3_9_13, V3_9_12, V3_9_11, V3_9_10, V3_9_9, V3_9_8, V3_9_7, V3_9_6, V3_9_5, V3_9_4, V3_9_3, V3_9_2, V3_9_1, V3_9_0,
        V3_8_9, V3_8_8, V3_8_7, V3_8_6, V3_8_5, V3_8_4, V3_8_3, V3_8_2, V3_8_1,
        V3_6_3, V3_6_2, V3_6_1, V3_6_0,
        V3_5_4, V3_5_3, V3_5_2, V3_5_0,
        V3_3_9, V3_3_3, V3_3_1
    ));

    /**
     * Points at the same instance as the 3.9.16 entry in ALL_RELEASES, so identity checks against
     * the list succeed. It is not the newest entry, since 3.9.17 and every 3.10 and 4.x release
     * sit above it.
     */
    public static final BuildAgentVersion DEFAULT = V3_9_16;

    /**
     * Private and empty, so the class serves only as a holder of static constants.
     */
    private ReleaseVersions() {}

}
