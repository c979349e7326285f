/*
 * Orders version qualifiers. A missing qualifier ranks above any present one. Two qualifiers of
 * the milestone form, such as "M3" or "M3-SNAPSHOT", compare by milestone number and then put the
 * release above the snapshot. Any other pair compares case-insensitively as text.
 */
package com.torronix.enterprise.version.release;

import com.torronix.annotations.Nullable;
import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressFBWarnings(
    value = "SECRD",
    justification = "Pattern regex has been manually confirmed to not introduce DoS vulnerability"
)
public class QualifierComparator {

    /**
     * Splits "3.0.0-M9" into major 3, minor 0, patch ".0" and suffix "-M9"; patch and suffix are
     * optional, so "2.20" also matches.
     */
    public static final Pattern VERSION_PATTERN = Pattern.compile("(?<major>\\d+)\\.(?<minor>\\d+)(?<patch>\\.(\\d+))?(?<suffix>-[\\w-./]+)?");

    private static final String MILESTONE_TAG = "milestone";
    private static final String SNAPSHOT_TAG = "snapshot";
    private static final Pattern MILESTONE_PATTERN = Pattern.compile("M(?<milestone>\\d+)(?<snapshot>-SNAPSHOT)?");

    public static int compare(@Nullable String qualifier1, @Nullable String qualifier2) {
        if (qualifier1 == null) {
            return (qualifier2 == null) ? 0 : 1; // no qualifier ranks above any qualifier
        } else if (qualifier2 == null) {
            return -1; // no qualifier ranks above any qualifier
        }

        // matches() below needs the whole qualifier to fit the pattern, so "M3-rc" falls through
        // to the lexical path.
        Matcher matcher1 = MILESTONE_PATTERN.matcher(qualifier1);
        Matcher matcher2 = MILESTONE_PATTERN.matcher(qualifier2);
        if (matcher1.matches() && matcher2.matches()) {
            return compareMilestones(matcher1, matcher2);
        } else {
            return compareLexically(qualifier1, qualifier2);
        }
    }

    private static int compareMilestones(Matcher m1, Matcher m2) {
        // The digit groups are parsed as int, so a milestone number beyond int range throws
        // NumberFormatException here.
        int v1 = Integer.parseInt(m1.group(MILESTONE_TAG));
        int v2 = Integer.parseInt(m2.group(MILESTONE_TAG));
        if (v1 == v2) {
            if (m1.group(SNAPSHOT_TAG) == null) {
                return (m2.group(SNAPSHOT_TAG) == null) ? 0 : 1; // release ranks above snapshot
            } else {
                return (m2.group(SNAPSHOT_TAG) == null) ? -1 : 0; // release ranks above snapshot
            }
        } else {
            // Numeric order puts M10 above M9, where text order would put "m10" first.
            return Integer.compare(v1, v2);
        }
    }

    private static int compareLexically(String qualifier1, String qualifier2) {
        // Locale.ROOT keeps case folding independent of the default locale; "RC1" and "rc1" give
        // 0.
        return qualifier1.toLowerCase(Locale.ROOT).compareTo(qualifier2.toLowerCase(Locale.ROOT));
    }
}
