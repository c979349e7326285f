/*
 * Base for typed versions: a subclass passes its parsed VersionNumber and its scheme's pattern,
 * and validity is fixed once at construction. Ordering compares numeric parts first and asks
 * QualifierComparator only on a tie; equality also requires the same concrete class, so versions
 * of different schemes never equal each other.
 */
package com.torronix.enterprise.version;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.version.release.QualifierComparator;

import java.util.regex.Pattern;

/**
 * A version string with its numbers. It is valid when the whole string matches the pattern of its
 * scheme. Versions order by number, then by qualifier (a release ranks above its qualifiers).
 */
public abstract class Version<T extends Version<T>> implements Comparable<T> {

    protected final VersionNumber number;
    private final boolean valid;

    protected Version(VersionNumber number, Pattern pattern) {
        this.number = number;
        // A string with no leading number is never valid, whatever the pattern, and the pattern
        // must match the whole trimmed text, not just a prefix.
        this.valid = number.hasParts() && pattern.matcher(number.asString()).matches();
    }

    public String asString() {
        return number.asString();
    }

    @Nullable
    public String getQualifier() {
        return number.getQualifier();
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public int compareTo(T other) {
        int c = VersionNumber.COMPARATOR.compare(number, other.number);
        // "3.1" against "3.0.9" is decided by the parts alone, while "3.0.0-M9" against "3.0.0"
        // ties on the parts and falls to the qualifiers.
        return c != 0 ? c : QualifierComparator.compare(getQualifier(), other.getQualifier());
    }

    public boolean isNewerThan(T baseline) {
        return compareTo(baseline) > 0;
    }

    public boolean isOlderThan(T baseline) {
        return compareTo(baseline) < 0;
    }

    public boolean isAtMost(T version) {
        return compareTo(version) <= 0;
    }

    public boolean isAtLeast(T version) {
        return compareTo(version) >= 0;
    }

    @Override
    public boolean equals(Object o) {
        // "8.14" and "8.14.0" are equal here because VersionNumber.equals ignores trailing zero
        // parts.
        return o != null && o.getClass() == getClass() && number.equals(((Version<?>) o).number);
    }

    @Override
    public int hashCode() {
        return number.hashCode();
    }

    @Override
    public String toString() {
        return asString();
    }
}
