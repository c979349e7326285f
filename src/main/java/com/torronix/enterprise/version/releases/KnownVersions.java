/*
 * Declares a fixed catalogue of build-tool releases as public static constants, parsed one by one
 * from version strings when the class initializes. The constants are then gathered by hand into
 * ALL_VERSIONS, ordered from newest (9.9.2) to oldest (2.0). ALL_VERSIONS is a fixed-size list
 * built by Arrays.asList and wrapped by Collections.unmodifiableList, so add, remove and set calls
 * on it throw UnsupportedOperationException. LATEST points at the newest constant. Callers share
 * these objects directly; no method builds or filters versions at run time.
 */
package com.torronix.enterprise.version.releases;

import com.torronix.enterprise.version.buildagent.BuildToolVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * All known versions, from latest to oldest.
 */
public final class KnownVersions {

    /**
     * Adding a release takes three edits: a constant here in descending position, the same
     * constant at the matching place in ALL_VERSIONS, and LATEST if it is the new top. Nothing
     * ties the three together, so a constant left out of the list is silently absent from
     * ALL_VERSIONS. Every value here is parsed when the class initializes. If BuildToolVersion.parse throws
     * on any string, the class fails to initialize and none of these constants can be used.
     */
    public static final BuildToolVersion V9_9_2 = BuildToolVersion.parse("9.9.2");
    /**
     * In ALL_VERSIONS the 9.9 line comes first: 9.9.2 at index 0, 9.9.1 at index 1, and 9.9.0 at
     * index 2, ahead of everything in the 9.8 line.
     */
    public static final BuildToolVersion V9_9_1 = BuildToolVersion.parse("9.9.1");
    /**
     * Every 9.x string has three components, so the first release of each 9.x minor line ends in
     * an explicit ".0" rather than being written as "9.9".
     */
    public static final BuildToolVersion V9_9_0 = BuildToolVersion.parse("9.9.0");

    /**
     * The 9.8 line follows 9.9 and fills indexes 3 to 5 of ALL_VERSIONS, again in descending patch
     * order.
     */
    public static final BuildToolVersion V9_8_2 = BuildToolVersion.parse("9.8.2");
    public static final BuildToolVersion V9_8_1 = BuildToolVersion.parse("9.8.1");
    public static final BuildToolVersion V9_8_0 = BuildToolVersion.parse("9.8.0");

    public static final BuildToolVersion V9_7_1 = BuildToolVersion.parse("9.7.1");
    public static final BuildToolVersion V9_7_0 = BuildToolVersion.parse("9.7.0");

    public static final BuildToolVersion V9_6_1 = BuildToolVersion.parse("9.6.1");
    public static final BuildToolVersion V9_6_0 = BuildToolVersion.parse("9.6.0");

    /**
     * A minor line with a single release gets one constant here and one entry in ALL_VERSIONS; no
     * patch constants are declared for 9.5.
     */
    public static final BuildToolVersion V9_5_0 = BuildToolVersion.parse("9.5.0");

    public static final BuildToolVersion V9_4_1 = BuildToolVersion.parse("9.4.1");
    public static final BuildToolVersion V9_4_0 = BuildToolVersion.parse("9.4.0");

    public static final BuildToolVersion V9_3_1 = BuildToolVersion.parse("9.3.1");
    public static final BuildToolVersion V9_3_0 = BuildToolVersion.parse("9.3.0");

    public static final BuildToolVersion V9_2_1 = BuildToolVersion.parse("9.2.1");
    public static final BuildToolVersion V9_2_0 = BuildToolVersion.parse("9.2.0");

    public static final BuildToolVersion V9_1_0 = BuildToolVersion.parse("9.1.0");

    /**
     * 9.0.0 closes the 9.x block. Counting the 9.x rows in ALL_VERSIONS gives 3+3+2+2+1+2+2+2+1+1
     * = 19 entries, so 9.0.0 sits at index 18.
     */
    public static final BuildToolVersion V9_0_0 = BuildToolVersion.parse("9.0.0");

    /**
     * 8.14.7 takes index 19 in ALL_VERSIONS, right after 9.0.0. The 8.14 line then runs through
     * eight entries, from patch 7 down to the two-component base "8.14".
     */
    public static final BuildToolVersion V8_14_7 = BuildToolVersion.parse("8.14.7");
    public static final BuildToolVersion V8_14_6 = BuildToolVersion.parse("8.14.6");
    public static final BuildToolVersion V8_14_5 = BuildToolVersion.parse("8.14.5");
    public static final BuildToolVersion V8_14_4 = BuildToolVersion.parse("8.14.4");
    public static final BuildToolVersion V8_14_3 = BuildToolVersion.parse("8.14.3");
    public static final BuildToolVersion V8_14_2 = BuildToolVersion.parse("8.14.2");
    public static final BuildToolVersion V8_14_1 = BuildToolVersion.parse("8.14.1");
    /**
     * From here down, the first release of a minor line is written with two components, such as
     * "8.14", while later patches use three, such as "8.14.1". From 9.0.0 upward the first release
     * carries an explicit ".0". Each string is kept as the release was named, so comparisons
     * between "8.14" and "8.14.1" rely on how BuildToolVersion orders values with different component
     * counts.
     */
    public static final BuildToolVersion V8_14 = BuildToolVersion.parse("8.14");

    /**
     * 8.13 is declared only as its base release, so its row in ALL_VERSIONS holds a single entry
     * between the 8.14 and 8.12 lines.
     */
    public static final BuildToolVersion V8_13 = BuildToolVersion.parse("8.13");

    public static final BuildToolVersion V8_12_1 = BuildToolVersion.parse("8.12.1");
    public static final BuildToolVersion V8_12 = BuildToolVersion.parse("8.12");

    public static final BuildToolVersion V8_11_1 = BuildToolVersion.parse("8.11.1");
    public static final BuildToolVersion V8_11 = BuildToolVersion.parse("8.11");

    public static final BuildToolVersion V8_10_2 = BuildToolVersion.parse("8.10.2");
    public static final BuildToolVersion V8_10_1 = BuildToolVersion.parse("8.10.1");
    public static final BuildToolVersion V8_10 = BuildToolVersion.parse("8.10");

    /**
     * From 8.9 down to 8.3, each minor line is a single two-component release. Each one gets its
     * own row in ALL_VERSIONS, matching the grouping used here.
     */
    public static final BuildToolVersion V8_9 = BuildToolVersion.parse("8.9");

    public static final BuildToolVersion V8_8 = BuildToolVersion.parse("8.8");

    public static final BuildToolVersion V8_7 = BuildToolVersion.parse("8.7");

    public static final BuildToolVersion V8_6 = BuildToolVersion.parse("8.6");

    public static final BuildToolVersion V8_5 = BuildToolVersion.parse("8.5");

    public static final BuildToolVersion V8_4 = BuildToolVersion.parse("8.4");

    public static final BuildToolVersion V8_3 = BuildToolVersion.parse("8.3");

    public static final BuildToolVersion V8_2_1 = BuildToolVersion.parse("8.2.1");
    public static final BuildToolVersion V8_2 = BuildToolVersion.parse("8.2");

    public static final BuildToolVersion V8_1_1 = BuildToolVersion.parse("8.1.1");
    public static final BuildToolVersion V8_1 = BuildToolVersion.parse("8.1");

    public static final BuildToolVersion V8_0_2 = BuildToolVersion.parse("8.0.2");
    public static final BuildToolVersion V8_0_1 = BuildToolVersion.parse("8.0.1");
    /**
     * The base of the 8.0 line is parsed from "8.0", while the 9 line starts at "9.0.0". Whether
     * "8.0" and "8.0.0" give equal values depends on BuildToolVersion, so a lookup should use the
     * string form written here.
     */
    public static final BuildToolVersion V8_0 = BuildToolVersion.parse("8.0");

    /**
     * The 7.x block uses the same pattern as 8.x: patches in three components above a
     * two-component base, grouped by minor line with a blank line between groups.
     */
    public static final BuildToolVersion V7_6_2 = BuildToolVersion.parse("7.6.2");
    public static final BuildToolVersion V7_6_1 = BuildToolVersion.parse("7.6.1");
    public static final BuildToolVersion V7_6 = BuildToolVersion.parse("7.6");

    public static final BuildToolVersion V7_5_1 = BuildToolVersion.parse("7.5.1");
    public static final BuildToolVersion V7_5 = BuildToolVersion.parse("7.5");

    public static final BuildToolVersion V7_4_2 = BuildToolVersion.parse("7.4.2");
    public static final BuildToolVersion V7_4_1 = BuildToolVersion.parse("7.4.1");
    public static final BuildToolVersion V7_4 = BuildToolVersion.parse("7.4");

    public static final BuildToolVersion V7_3_3 = BuildToolVersion.parse("7.3.3");
    public static final BuildToolVersion V7_3_2 = BuildToolVersion.parse("7.3.2");
    public static final BuildToolVersion V7_3_1 = BuildToolVersion.parse("7.3.1");
    public static final BuildToolVersion V7_3 = BuildToolVersion.parse("7.3");

    public static final BuildToolVersion V7_2 = BuildToolVersion.parse("7.2");

    public static final BuildToolVersion V7_1_1 = BuildToolVersion.parse("7.1.1");
    public static final BuildToolVersion V7_1 = BuildToolVersion.parse("7.1");

    public static final BuildToolVersion V7_0_2 = BuildToolVersion.parse("7.0.2");
    public static final BuildToolVersion V7_0_1 = BuildToolVersion.parse("7.0.1");
    public static final BuildToolVersion V7_0 = BuildToolVersion.parse("7.0");

    /**
     * The 6.9 line holds four patches plus its base, five entries in all. Only the 5.6 line
     * matches that length below 8.14.
     */
    public static final BuildToolVersion V6_9_4 = BuildToolVersion.parse("6.9.4");
    public static final BuildToolVersion V6_9_3 = BuildToolVersion.parse("6.9.3");
    public static final BuildToolVersion V6_9_2 = BuildToolVersion.parse("6.9.2");
    public static final BuildToolVersion V6_9_1 = BuildToolVersion.parse("6.9.1");
    public static final BuildToolVersion V6_9 = BuildToolVersion.parse("6.9");

    public static final BuildToolVersion V6_8_3 = BuildToolVersion.parse("6.8.3");
    public static final BuildToolVersion V6_8_2 = BuildToolVersion.parse("6.8.2");
    public static final BuildToolVersion V6_8_1 = BuildToolVersion.parse("6.8.1");
    public static final BuildToolVersion V6_8 = BuildToolVersion.parse("6.8");

    public static final BuildToolVersion V6_7_1 = BuildToolVersion.parse("6.7.1");
    public static final BuildToolVersion V6_7 = BuildToolVersion.parse("6.7");

    public static final BuildToolVersion V6_6_1 = BuildToolVersion.parse("6.6.1");
    public static final BuildToolVersion V6_6 = BuildToolVersion.parse("6.6");

    public static final BuildToolVersion V6_5_1 = BuildToolVersion.parse("6.5.1");
    public static final BuildToolVersion V6_5 = BuildToolVersion.parse("6.5");

    public static final BuildToolVersion V6_4_1 = BuildToolVersion.parse("6.4.1");
    public static final BuildToolVersion V6_4 = BuildToolVersion.parse("6.4");

    public static final BuildToolVersion V6_3 = BuildToolVersion.parse("6.3");

    public static final BuildToolVersion V6_2_2 = BuildToolVersion.parse("6.2.2");
    public static final BuildToolVersion V6_2_1 = BuildToolVersion.parse("6.2.1");
    public static final BuildToolVersion V6_2 = BuildToolVersion.parse("6.2");

    public static final BuildToolVersion V6_1_1 = BuildToolVersion.parse("6.1.1");
    public static final BuildToolVersion V6_1 = BuildToolVersion.parse("6.1");

    public static final BuildToolVersion V6_0_1 = BuildToolVersion.parse("6.0.1");
    public static final BuildToolVersion V6_0 = BuildToolVersion.parse("6.0");

    /**
     * The 5.6 line, like 6.9, spans five constants, from 5.6.4 down to the base "5.6". They are
     * listed in ALL_VERSIONS in the same order.
     */
    public static final BuildToolVersion V5_6_4 = BuildToolVersion.parse("5.6.4");
    public static final BuildToolVersion V5_6_3 = BuildToolVersion.parse("5.6.3");
    public static final BuildToolVersion V5_6_2 = BuildToolVersion.parse("5.6.2");
    public static final BuildToolVersion V5_6_1 = BuildToolVersion.parse("5.6.1");
    public static final BuildToolVersion V5_6 = BuildToolVersion.parse("5.6");

    public static final BuildToolVersion V5_5_1 = BuildToolVersion.parse("5.5.1");
    public static final BuildToolVersion V5_5 = BuildToolVersion.parse("5.5");

    public static final BuildToolVersion V5_4 = BuildToolVersion.parse("5.4");

    public static final BuildToolVersion V5_3_1 = BuildToolVersion.parse("5.3.1");
    public static final BuildToolVersion V5_3 = BuildToolVersion.parse("5.3");

    public static final BuildToolVersion V5_2 = BuildToolVersion.parse("5.2");

    public static final BuildToolVersion V5_1_1 = BuildToolVersion.parse("5.1.1");
    public static final BuildToolVersion V5_1 = BuildToolVersion.parse("5.1");

    public static final BuildToolVersion V5_0 = BuildToolVersion.parse("5.0");

    /**
     * The 4.10 line declares patches 3 and 2 and the base, with no constant for patch 1.
     * ALL_VERSIONS therefore steps straight from 4.10.2 to 4.10.
     */
    public static final BuildToolVersion V4_10_3 = BuildToolVersion.parse("4.10.3");
    public static final BuildToolVersion V4_10_2 = BuildToolVersion.parse("4.10.2");
    public static final BuildToolVersion V4_10 = BuildToolVersion.parse("4.10");

    public static final BuildToolVersion V4_9 = BuildToolVersion.parse("4.9");

    public static final BuildToolVersion V4_8_1 = BuildToolVersion.parse("4.8.1");
    public static final BuildToolVersion V4_8 = BuildToolVersion.parse("4.8");

    public static final BuildToolVersion V4_7 = BuildToolVersion.parse("4.7");

    public static final BuildToolVersion V4_6 = BuildToolVersion.parse("4.6");

    public static final BuildToolVersion V4_5_1 = BuildToolVersion.parse("4.5.1");
    public static final BuildToolVersion V4_5 = BuildToolVersion.parse("4.5");

    public static final BuildToolVersion V4_4_1 = BuildToolVersion.parse("4.4.1");
    public static final BuildToolVersion V4_4 = BuildToolVersion.parse("4.4");

    public static final BuildToolVersion V4_3 = BuildToolVersion.parse("4.3");

    public static final BuildToolVersion V4_2_1 = BuildToolVersion.parse("4.2.1");
    public static final BuildToolVersion V4_2 = BuildToolVersion.parse("4.2");

    /**
     * 4.1 and 4.0 share one row in ALL_VERSIONS, as the 3.x releases do. The grouping of rows is
     * only layout; the list order is what counts.
     */
    public static final BuildToolVersion V4_1 = BuildToolVersion.parse("4.1");
    public static final BuildToolVersion V4_0 = BuildToolVersion.parse("4.0");

    /**
     * The 3.x block is six two-component base releases with no patch constants. All six are listed
     * in one row in ALL_VERSIONS, from 3.5 down to 3.0.
     */
    public static final BuildToolVersion V3_5 = BuildToolVersion.parse("3.5");
    public static final BuildToolVersion V3_4 = BuildToolVersion.parse("3.4");
    public static final BuildToolVersion V3_3 = BuildToolVersion.parse("3.3");
    public static final BuildToolVersion V3_2 = BuildToolVersion.parse("3.2");
    public static final BuildToolVersion V3_1 = BuildToolVersion.parse("3.1");
    public static final BuildToolVersion V3_0 = BuildToolVersion.parse("3.0");

    /**
     * 2.14.1 is the only three-component string in the 2.x block, and no "2.14" base is declared.
     * The 2.x run in ALL_VERSIONS therefore opens on a patch release.
     */
    public static final BuildToolVersion V2_14_1 = BuildToolVersion.parse("2.14.1");

    public static final BuildToolVersion V2_13 = BuildToolVersion.parse("2.13");

    public static final BuildToolVersion V2_12 = BuildToolVersion.parse("2.12");

    /**
     * 2.10 comes directly after 2.12. No constant exists for 2.11, 2.2 or 2.1, so neighbouring
     * entries in ALL_VERSIONS cannot be derived by stepping the minor number up or down.
     */
    public static final BuildToolVersion V2_10 = BuildToolVersion.parse("2.10");

    public static final BuildToolVersion V2_9 = BuildToolVersion.parse("2.9");

    public static final BuildToolVersion V2_8 = BuildToolVersion.parse("2.8");

    public static final BuildToolVersion V2_7 = BuildToolVersion.parse("2.7");

    public static final BuildToolVersion V2_6 = BuildToolVersion.parse("2.6");

    public static final BuildToolVersion V2_5 = BuildToolVersion.parse("2.5");

    public static final BuildToolVersion V2_4 = BuildToolVersion.parse("2.4");

    public static final BuildToolVersion V2_3 = BuildToolVersion.parse("2.3");

    /**
     * 2.0 is the oldest constant and the last element of ALL_VERSIONS; it sits at index size() -
     * 1.
     */
    public static final BuildToolVersion V2_0 = BuildToolVersion.parse("2.0");

    public static final List<BuildToolVersion> ALL_VERSIONS = Collections.unmodifiableList(Arrays.asList(
        V9_9_2, V9_9_1, V9_9_0,
        V9_8_2, V9_8_1, V9_8_0,
        V9_7_1, V9_7_0,
        V9_6_1, V9_6_0,
        V9_5_0,
        V9_4_1, V9_4_0,
        V9_3_1, V9_3_0,
        V9_2_1, V9_2_0,
        V9_1_0,
        V9_0_0,
        V8_14_7, V8_14_6, V8_14_5, V8_14_4, V8_14_3, V8_14_2, V8_14_1, V8_14,
        V8_13,
        V8_12_1, V8_12,
        V8_11_1, V8_11,
        V8_10_2, V8_10_1, V8_10,
        V8_9,
        V8_8,
        V8_7,
        V8_6,
        V8_5,
        V8_4,
        V8_3,
        V8_2_1, V8_2,
        V8_1_1, V8_1,
        V8_0_2, V8_0_1, V8_0,
        V7_6_2, V7_6_1, V7_6,
        V7_5_1, V7_5,
        V7_4_2, V7_4_1, V7_4,
        V7_3_3, V7_3_2, V7_3_1, V7_3,
        V7_2,
        V7_1_1, V7_1,
        V7_0_2, V7_0_1, V7_0,
        V6_9_4, V6_9_3, V6_9_2, V6_9_1, V6_9,
        V6_8_3, V6_8_2, V6_8_1, V6_8,
        V6_7_1, V6_7,
        V6_6_1, V6_6,
        V6_5_1, V6_5,
        V6_4_1, V6_4,
        V6_3,
        V6_2_2, V6_2_1, V6_2,
        V6_1_1, V6_1,
        V6_0_1, V6_0,
        V5_6_4, V5_6_3, V5_6_2, V5_6_1, V5_6,
        V5_5_1, V5_5,
        V5_4,
        V5_3_1, V5_3,
        V5_2,
        V5_1_1, V5_1,
        V5_0,
        V4_10_3, V4_10_2, V4_10,
        V4_9,
        V4_8_1, V4_8,
        V4_7,
        V4_6,
        V4_5_1, V4_5,
        V4_4_1, V4_4,
        V4_3,
        V4_2_1, V4_2,
        V4_1, V4_0,
        V3_5, V3_4, V3_3, V3_2, V3_1, V3_0,
        V2_14_1,
        V2_13,
        V2_12,
        V2_10,
        V2_9,
        V2_8,
        V2_7,
        V2_6,
        V2_5,
        V2_4,
        V2_3,
        V2_0
    ));

    /**
     * LATEST holds the same reference that ALL_VERSIONS stores at index 0, since Arrays.asList
     * keeps the references it is given. Java initializes static fields in textual order, so this
     * field and ALL_VERSIONS come after the constants they read; naming a later field by its
     * simple name here would not compile.
     */
    public static final BuildToolVersion LATEST = V9_9_2;

    /**
     * This constructor is the only one and is private, and the class is final. No instance can be
     * created outside the class and no subclass can exist, so every use goes through the static
     * fields.
     */
    private KnownVersions() {
        // utility class
    }

}
