/*
 * Holds one SurefireVersion constant per listed Surefire release, plus ALL_VERSIONS gathering them
 * and named aliases for the default, fallback, previous and latest picks. Static fields initialize
 * in textual order. ALL_VERSIONS and the aliases are declared after the constants, so they see
 * non-null values. The constants are built with SurefireVersion.create, so a malformed string
 * would fail class initialization. Callers such as SurefireVersion.pluginClassName read these
 * constants directly.
 */
package com.torronix.enterprise.version.surefire;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SurefireVersions {

    /**
     * Newest entry here; it is also the one LATEST_VERSION points at, so adding a newer release
     * means updating both places.
     */
    public static final SurefireVersion V_3_6_1 = SurefireVersion.create("3.6.1");
    public static final SurefireVersion V_3_6_0 = SurefireVersion.create("3.6.0");
    public static final SurefireVersion V_3_5_6 = SurefireVersion.create("3.5.6");
    public static final SurefireVersion V_3_5_5 = SurefireVersion.create("3.5.5");
    public static final SurefireVersion V_3_5_4 = SurefireVersion.create("3.5.4");
    public static final SurefireVersion V_3_5_3 = SurefireVersion.create("3.5.3");
    public static final SurefireVersion V_3_5_2 = SurefireVersion.create("3.5.2");
    public static final SurefireVersion V_3_5_1 = SurefireVersion.create("3.5.1");
    /**
     * Boundary used by SurefireVersion.pluginClassName: versions strictly before this one get the
     * SurefirePlugin name, this one and later get SurefireMojo.
     */
    public static final SurefireVersion V_3_5_0 = SurefireVersion.create("3.5.0");
    public static final SurefireVersion V_3_4_0 = SurefireVersion.create("3.4.0");
    public static final SurefireVersion V_3_3_1 = SurefireVersion.create("3.3.1");
    public static final SurefireVersion V_3_3_0 = SurefireVersion.create("3.3.0");
    public static final SurefireVersion V_3_2_5 = SurefireVersion.create("3.2.5");
    public static final SurefireVersion V_3_2_3 = SurefireVersion.create("3.2.3");
    public static final SurefireVersion V_3_2_2 = SurefireVersion.create("3.2.2");
    public static final SurefireVersion V_3_1_2 = SurefireVersion.create("3.1.2");
    public static final SurefireVersion V_3_1_0 = SurefireVersion.create("3.1.0");
    public static final SurefireVersion V_3_0_0 = SurefireVersion.create("3.0.0");
    /**
     * Milestone releases carry a qualifier after the numbers. Since ORDER compares numbers first,
     * their place relative to 3.0.0 and to each other depends on VersionNumber.COMPARATOR and
     * QualifierComparator.
     */
    public static final SurefireVersion V_3_0_0_M9 = SurefireVersion.create("3.0.0-M9");
    public static final SurefireVersion V_3_0_0_M8 = SurefireVersion.create("3.0.0-M8");
    public static final SurefireVersion V_3_0_0_M7 = SurefireVersion.create("3.0.0-M7");
    public static final SurefireVersion V_3_0_0_M6 = SurefireVersion.create("3.0.0-M6");
    public static final SurefireVersion V_3_0_0_M5 = SurefireVersion.create("3.0.0-M5");
    public static final SurefireVersion V_3_0_0_M4 = SurefireVersion.create("3.0.0-M4");
    public static final SurefireVersion V_3_0_0_M3 = SurefireVersion.create("3.0.0-M3");
    public static final SurefireVersion V_3_0_0_M2 = SurefireVersion.create("3.0.0-M2");
    public static final SurefireVersion V_3_0_0_M1 = SurefireVersion.create("3.0.0-M1");
    public static final SurefireVersion V_2_22_2 = SurefireVersion.create("2.22.2");
    public static final SurefireVersion V_2_22_1 = SurefireVersion.create("2.22.1");
    public static final SurefireVersion V_2_22_0 = SurefireVersion.create("2.22.0");
    public static final SurefireVersion V_2_21_0 = SurefireVersion.create("2.21.0");
    public static final SurefireVersion V_2_20_1 = SurefireVersion.create("2.20.1");
    /**
     * Two-part strings like "2.20" are parsed as given. Whether they rank equal to or below a
     * three-part "2.20.0" depends on VersionNumber, not on this class.
     */
    public static final SurefireVersion V_2_20 = SurefireVersion.create("2.20");
    public static final SurefireVersion V_2_19_1 = SurefireVersion.create("2.19.1");
    public static final SurefireVersion V_2_19 = SurefireVersion.create("2.19");
    public static final SurefireVersion V_2_18_1 = SurefireVersion.create("2.18.1");
    public static final SurefireVersion V_2_18 = SurefireVersion.create("2.18");
    public static final SurefireVersion V_2_17 = SurefireVersion.create("2.17");
    public static final SurefireVersion V_2_16 = SurefireVersion.create("2.16");
    public static final SurefireVersion V_2_15 = SurefireVersion.create("2.15");
    public static final SurefireVersion V_2_14_1 = SurefireVersion.create("2.14.1");
    public static final SurefireVersion V_2_14 = SurefireVersion.create("2.14");
    public static final SurefireVersion V_2_13 = SurefireVersion.create("2.13");
    public static final SurefireVersion V_2_12_4 = SurefireVersion.create("2.12.4");
    public static final SurefireVersion V_2_12_3 = SurefireVersion.create("2.12.3");
    public static final SurefireVersion V_2_12_2 = SurefireVersion.create("2.12.2");
    public static final SurefireVersion V_2_12_1 = SurefireVersion.create("2.12.1");
    public static final SurefireVersion V_2_12 = SurefireVersion.create("2.12");
    public static final SurefireVersion V_2_11 = SurefireVersion.create("2.11");
    public static final SurefireVersion V_2_10 = SurefireVersion.create("2.10");
    public static final SurefireVersion V_2_9 = SurefireVersion.create("2.9");
    public static final SurefireVersion V_2_8_1 = SurefireVersion.create("2.8.1");
    public static final SurefireVersion V_2_8 = SurefireVersion.create("2.8");
    public static final SurefireVersion V_2_7_2 = SurefireVersion.create("2.7.2");
    public static final SurefireVersion V_2_7_1 = SurefireVersion.create("2.7.1");
    public static final SurefireVersion V_2_7 = SurefireVersion.create("2.7");
    public static final SurefireVersion V_2_6 = SurefireVersion.create("2.6");
    public static final SurefireVersion V_2_5 = SurefireVersion.create("2.5");
    public static final SurefireVersion V_2_4_3 = SurefireVersion.create("2.4.3");
    public static final SurefireVersion V_2_4_2 = SurefireVersion.create("2.4.2");
    public static final SurefireVersion V_2_4_1 = SurefireVersion.create("2.4.1");
    public static final SurefireVersion V_2_4 = SurefireVersion.create("2.4");
    public static final SurefireVersion V_2_3_1 = SurefireVersion.create("2.3.1");
    public static final SurefireVersion V_2_3 = SurefireVersion.create("2.3");
    public static final SurefireVersion V_2_2 = SurefireVersion.create("2.2");
    public static final SurefireVersion V_2_1_3 = SurefireVersion.create("2.1.3");
    public static final SurefireVersion V_2_1_2 = SurefireVersion.create("2.1.2");
    public static final SurefireVersion V_2_1_1 = SurefireVersion.create("2.1.1");
    public static final SurefireVersion V_2_1 = SurefireVersion.create("2.1");
    public static final SurefireVersion V_2_0 = SurefireVersion.create("2.0");
    /**
     * Oldest entry and the only one with a beta qualifier; it also closes ALL_VERSIONS.
     */
    public static final SurefireVersion V_2_0_BETA_1 = SurefireVersion.create("2.0-beta-1");

    /**
     * Lists every constant above, highest version first, in the order typed rather than sorted by
     * code. Code that takes the first element or walks the list relies on that order, so a new
     * constant must be inserted at its sorted position. The list is unmodifiable, so add or set
     * throws UnsupportedOperationException.
     */
    public static final List<SurefireVersion> ALL_VERSIONS = Collections.unmodifiableList(Arrays.asList(
            V_3_6_1,
            V_3_6_0,
            V_3_5_6,
            V_3_5_5,
            V_3_5_4,
            V_3_5_3,
            V_3_5_2,
            V_3_5_1,
            V_3_5_0,
            V_3_4_0,
            V_3_3_1,
            V_3_3_0,
            V_3_2_5,
            V_3_2_3,
            V_3_2_2,
            V_3_1_2,
            V_3_1_0,
            V_3_0_0,
            V_3_0_0_M9,
            V_3_0_0_M8,
            V_3_0_0_M7,
            V_3_0_0_M6,
            V_3_0_0_M5,
            V_3_0_0_M4,
            V_3_0_0_M3,
            V_3_0_0_M2,
            V_3_0_0_M1,
            V_2_22_2,
            V_2_22_1,
            V_2_22_0,
            V_2_21_0,
            V_2_20_1,
            V_2_20,
            V_2_19_1,
            V_2_19,
            V_2_18_1,
            V_2_18,
            V_2_17,
            V_2_16,
            V_2_15,
            V_2_14_1,
            V_2_14,
            V_2_13,
            V_2_12_4,
            V_2_12_3,
            V_2_12_2,
            V_2_12_1,
            V_2_12,
            V_2_11,
            V_2_10,
            V_2_9,
            V_2_8_1,
            V_2_8,
            V_2_7_2,
            V_2_7_1,
            V_2_7,
            V_2_6,
            V_2_5,
            V_2_4_3,
            V_2_4_2,
            V_2_4_1,
            V_2_4,
            V_2_3_1,
            V_2_3,
            V_2_2,
            V_2_1_3,
            V_2_1_2,
            V_2_1_1,
            V_2_1,
            V_2_0,
            V_2_0_BETA_1
    ));

    /**
     * Default and fallback both resolve to 3.5.6, not to the newest release. Because they are the
     * same instance, equality and ordering between them hold trivially.
     */
    public static final SurefireVersion DEFAULT_VERSION = V_3_5_6;
    public static final SurefireVersion FALLBACK_VERSION = V_3_5_6;
    /**
     * The release immediately before LATEST_VERSION in ALL_VERSIONS. Both aliases must move
     * together when a release is added.
     */
    public static final SurefireVersion PREVIOUS_VERSION = V_3_6_0;
    public static final SurefireVersion LATEST_VERSION = V_3_6_1;

    /**
     * Private constructor keeps this a constants holder with no instances.
     */
    private SurefireVersions() {
    }

}
