/*
 * Splits a version string into its leading dot-separated integers and a trailing qualifier,
 * keeping the trimmed text for display. Comparison, equality and hashing treat missing trailing
 * parts as zero. The next and previous helpers build plain three-part numbers by formatting them
 * and parsing them again.
 */
package com.torronix.enterprise.version;

import com.torronix.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * The numeric parts of a version string ("3.0.0-M9" has the parts 3, 0, 0 and the qualifier "M9").
 * A string that does not start with a number keeps no parts; the Version built from it is then not
 * valid.
 */
public final class VersionNumber {

    /**
     * Orders by the numeric parts only; a missing part counts as 0, so "2.20" equals "2.20.0".
     */
    public static final Comparator<VersionNumber> COMPARATOR = VersionNumber::compareParts;

    private final String text;
    private final int[] parts;
    @Nullable
    private final String qualifier;

    private VersionNumber(String text, int[] parts, @Nullable String qualifier) {
        this.text = text;
        this.parts = parts;
        this.qualifier = qualifier;
    }

    public static VersionNumber parse(String version) {
        // A null string throws, and the trimmed text is what asString returns.
        String text = Objects.requireNonNull(version).trim();
        List<Integer> parts = new ArrayList<>();
        int i = 0;
        while (i < text.length() && Character.isDigit(text.charAt(i))) {
            int start = i;
            while (i < text.length() && Character.isDigit(text.charAt(i))) {
                i++;
            }
            try {
                parts.add(Integer.parseInt(text.substring(start, i)));
            } catch (NumberFormatException e) {
                // A part too large for an int, such as 99999999999, discards every part read so
                // far, leaving a number with no parts, which makes any Version built from it not
                // valid.
                return new VersionNumber(text, new int[0], null);
            }
            // A dot continues the numbers only when a digit follows it: "1.2.beta" stops after 2,
            // leaving i on that dot.
            if (i < text.length() - 1 && text.charAt(i) == '.' && Character.isDigit(text.charAt(i + 1))) {
                i++;
            } else {
                break;
            }
        }
        String qualifier = null;
        // The one separator after the last part is skipped: "1.2.beta" gets the qualifier "beta"
        // and "3.0.0-M9" gets "M9", while "8rc1" stops on 'r' and keeps a null qualifier.
        if (i < text.length() && (text.charAt(i) == '-' || text.charAt(i) == '.')) {
            qualifier = text.substring(i + 1);
        }
        return new VersionNumber(text, parts.stream().mapToInt(Integer::intValue).toArray(), qualifier);
    }

    public String asString() {
        return text;
    }

    @Nullable
    public String getQualifier() {
        return qualifier;
    }

    public int getMajor() {
        return part(0);
    }

    public int getMinor() {
        return part(1);
    }

    public VersionNumber nextMajor() {
        return of(getMajor() + 1, 0, 0);
    }

    public VersionNumber nextMinor() {
        // Like the other helpers, the result has exactly three parts and no qualifier: "3.5.2-rc1"
        // gives "3.6.0".
        return of(getMajor(), getMinor() + 1, 0);
    }

    /**
     * The next patch release: "3.5.0" gives "3.5.1".
     */
    public VersionNumber next() {
        return of(getMajor(), getMinor(), part(2) + 1);
    }

    /**
     * The previous patch release, or the same version when the patch is already 0.
     */
    public VersionNumber previous() {
        return of(getMajor(), getMinor(), Math.max(0, part(2) - 1));
    }

    private int part(int index) {
        // Indexes past the parsed parts read as 0, so "3" has minor and patch 0.
        return index < parts.length ? parts[index] : 0;
    }

    private static VersionNumber of(int major, int minor, int patch) {
        return parse(major + "." + minor + "." + patch);
    }

    boolean hasParts() {
        return parts.length > 0;
    }

    private static int compareParts(VersionNumber a, VersionNumber b) {
        int length = Math.max(a.parts.length, b.parts.length);
        for (int i = 0; i < length; i++) {
            // "2.9" against "2.10" stops at index 1 with 9 < 10; "2.20" against "2.20.0" pads the
            // shorter with 0 and returns 0.
            int c = Integer.compare(a.part(i), b.part(i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private int[] normalizedParts() {
        int length = parts.length;
        // Dropping trailing zeros makes [2, 20, 0] and [2, 20] equal and hash alike, in line with
        // COMPARATOR.
        while (length > 0 && parts[length - 1] == 0) {
            length--;
        }
        return Arrays.copyOf(parts, length);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VersionNumber that)) {
            return false;
        }
        // Numbers without parts have nothing numeric to compare, so their text decides.
        if (!hasParts() || !that.hasParts()) {
            return text.equals(that.text);
        }
        return Arrays.equals(normalizedParts(), that.normalizedParts()) && Objects.equals(qualifier, that.qualifier);
    }

    @Override
    public int hashCode() {
        // Hashes on the same two cases as equals, so equal numbers get equal hashes.
        return hasParts() ? 31 * Arrays.hashCode(normalizedParts()) + Objects.hashCode(qualifier) : text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
