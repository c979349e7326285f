/*
 * Declares a fixed set of version strings as GradleVersion constants, lists them newest first in
 * one read-only list, and names the head of that list as LATEST. The list and LATEST refer to the
 * same instances as the constants, so equality and identity checks against either agree.
 */
package com.torronix.enterprise.version.release.scheme;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class KnownVersions {

    /**
     * Built with create, which parses through VersionNumber.parse at class load, so if it throws
     * on one of these strings, initialization of the whole class fails.
     */
    public static final GradleVersion V3_5_6 = GradleVersion.create("3.5.6");
    public static final GradleVersion V3_5_4 = GradleVersion.create("3.5.4");
    public static final GradleVersion V3_5_3 = GradleVersion.create("3.5.3");
    public static final GradleVersion V3_5_1 = GradleVersion.create("3.5.1");
    public static final GradleVersion V3_5_0 = GradleVersion.create("3.5.0");
    public static final GradleVersion V3_4_0 = GradleVersion.create("3.4.0");
    public static final GradleVersion V3_3_1 = GradleVersion.create("3.3.1");
    public static final GradleVersion V3_3_0 = GradleVersion.create("3.3.0");
    public static final GradleVersion V3_2_5 = GradleVersion.create("3.2.5");
    public static final GradleVersion V3_2_3 = GradleVersion.create("3.2.3");
    public static final GradleVersion V3_2_2 = GradleVersion.create("3.2.2");
    public static final GradleVersion V3_1_2 = GradleVersion.create("3.1.2");
    public static final GradleVersion V3_1_0 = GradleVersion.create("3.1.0");
    public static final GradleVersion V3_0_0 = GradleVersion.create("3.0.0");
    /**
     * Under VERSION_PATTERN "3.0.0-M9" splits into major 3, minor 0, patch ".0" and suffix "-M9",
     * so these milestone entries share one number and differ only in the suffix.
     */
    public static final GradleVersion V3_0_0_M9 = GradleVersion.create("3.0.0-M9");
    public static final GradleVersion V3_0_0_M8 = GradleVersion.create("3.0.0-M8");
    public static final GradleVersion V3_0_0_M7 = GradleVersion.create("3.0.0-M7");
    public static final GradleVersion V3_0_0_M6 = GradleVersion.create("3.0.0-M6");
    public static final GradleVersion V3_0_0_M5 = GradleVersion.create("3.0.0-M5");
    public static final GradleVersion V3_0_0_M4 = GradleVersion.create("3.0.0-M4");
    public static final GradleVersion V3_0_0_M3 = GradleVersion.create("3.0.0-M3");
    public static final GradleVersion V3_0_0_M2 = GradleVersion.create("3.0.0-M2");
    public static final GradleVersion V3_0_0_M1 = GradleVersion.create("3.0.0-M1");
    /**
     * 2.22.2 comes right after 3.0.0-M1 in ALL, so the milestones sit between the 2.x and the
     * final 3.x releases.
     */
    public static final GradleVersion V2_22_2 = GradleVersion.create("2.22.2");
    public static final GradleVersion V2_22_1 = GradleVersion.create("2.22.1");
    public static final GradleVersion V2_22_0 = GradleVersion.create("2.22.0");
    public static final GradleVersion V2_21_0 = GradleVersion.create("2.21.0");
    public static final GradleVersion V2_20_1 = GradleVersion.create("2.20.1");
    /**
     * Two-part strings such as "2.20" still match VERSION_PATTERN because its patch group is
     * optional.
     */
    public static final GradleVersion V2_20 = GradleVersion.create("2.20");
    public static final GradleVersion V2_19_1 = GradleVersion.create("2.19.1");
    public static final GradleVersion V2_19 = GradleVersion.create("2.19");
    public static final GradleVersion V2_18_1 = GradleVersion.create("2.18.1");
    public static final GradleVersion V2_18 = GradleVersion.create("2.18");
    public static final GradleVersion V2_17 = GradleVersion.create("2.17");
    public static final GradleVersion V2_16 = GradleVersion.create("2.16");
    public static final GradleVersion V2_15 = GradleVersion.create("2.15");
    public static final GradleVersion V2_14_1 = GradleVersion.create("2.14.1");
    public static final GradleVersion V2_14 = GradleVersion.create("2.14");
    public static final GradleVersion V2_13 = GradleVersion.create("2.13");
    public static final GradleVersion V2_12_4 = GradleVersion.create("2.12.4");
    public static final GradleVersion V2_12_3 = GradleVersion.create("2.12.3");
    public static final GradleVersion V2_12_2 = GradleVersion.create("2.12.2");
    public static final GradleVersion V2_12_1 = GradleVersion.create("2.12.1");
    public static final GradleVersion V2_12 = GradleVersion.create("2.12");
    public static final GradleVersion V2_11 = GradleVersion.create("2.11");
    public static final GradleVersion V2_10 = GradleVersion.create("2.10");
    public static final GradleVersion V2_9 = GradleVersion.create("2.9");
    public static final GradleVersion V2_8_1 = GradleVersion.create("2.8.1");
    public static final GradleVersion V2_8 = GradleVersion.create("2.8");
    public static final GradleVersion V2_7_2 = GradleVersion.create("2.7.2");
    public static final GradleVersion V2_7_1 = GradleVersion.create("2.7.1");
    public static final GradleVersion V2_7 = GradleVersion.create("2.7");
    public static final GradleVersion V2_6 = GradleVersion.create("2.6");
    public static final GradleVersion V2_5 = GradleVersion.create("2.5");
    public static final GradleVersion V2_4_3 = GradleVersion.create("2.4.3");
    public static final GradleVersion V2_4_2 = GradleVersion.create("2.4.2");
    public static final GradleVersion V2_4_1 = GradleVersion.create("2.4.1");
    public static final GradleVersion V2_4 = GradleVersion.create("2.4");
    public static final GradleVersion V2_3_1 = GradleVersion.create("2.3.1");
    public static final GradleVersion V2_3 = GradleVersion.create("2.3");
    public static final GradleVersion V2_2 = GradleVersion.create("2.2");
    public static final GradleVersion V2_1_3 = GradleVersion.create("2.1.3");
    public static final GradleVersion V2_1_2 = GradleVersion.create("2.1.2");
    public static final GradleVersion V2_1_1 = GradleVersion.create("2.1.1");
    public static final GradleVersion V2_1 = GradleVersion.create("2.1");
    public static final GradleVersion V2_0 = GradleVersion.create("2.0");
    /**
     * The suffix "-beta-1" fits VERSION_PATTERN's suffix class, which allows word characters,
     * hyphens, dots and slashes. It does not fit the milestone form, so against other qualifiers
     * it compares as text.
     */
    public static final GradleVersion V2_0_BETA_1 = GradleVersion.create("2.0-beta-1");

    /**
     * Every constant above appears here once, 67 in all, written newest first. 3.0.0 precedes its
     * milestones M9 to M1, and 2.0 precedes 2.0-beta-1, in line with QualifierComparator placing
     * an unqualified version above a qualified one. The list is fixed-size and wrapped, so any
     * mutation throws UnsupportedOperationException; a new constant must also be inserted here at
     * its position.
     */
    public static final List<GradleVersion> ALL = Collections.unmodifiableList(Arrays.asList(
        V3_5_6,
        V3_5_4, V3_5_3,
        V3_5_1, V3_5_0,
        V3_4_0,
        V3_3_1,
        V3_3_0,
        V3_2_5,
        V3_2_3,
        V3_2_2,
        V3_1_2,
        V3_1_0,
        V3_0_0,
        V3_0_0_M9, V3_0_0_M8, V3_0_0_M7, V3_0_0_M6, V3_0_0_M5, V3_0_0_M4, V3_0_0_M3, V3_0_0_M2, V3_0_0_M1,
        V2_22_2, V2_22_1, V2_22_0,
        V2_21_0,
        V2_20_1, V2_20,
        V2_19_1, V2_19,
        V2_18_1, V2_18,
        V2_17,
        V2_16,
        V2_15,
        V2_14_1, V2_14,
        V2_13,
        V2_12_4, V2_12_3, V2_12_2, V2_12_1, V2_12,
        V2_11,
        V2_10,
        V2_9,
        V2_8_1, V2_8,
        V2_7_2, V2_7_1, V2_7,
        V2_6,
        V2_5,
        V2_4_3, V2_4_2, V2_4_1, V2_4,
        V2_3_1, V2_3,
        V2_2,
        V2_1_3, V2_1_2, V2_1_1, V2_1,
        V2_0, V2_0_BETA_1
    ));

    /**
     * Set by hand to the first entry of ALL rather than computed from it, so adding a newer
     * release means updating both.
     */
    public static final GradleVersion LATEST = V3_5_6;

    /**
     * Private and empty, leaving the class as a holder of static constants only.
     */
    private KnownVersions() {}

}
