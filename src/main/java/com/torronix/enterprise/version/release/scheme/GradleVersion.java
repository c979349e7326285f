/*
 * Wraps a VersionNumber as a Version and orders instances by number first and qualifier second.
 * Each comparison entry point turns its argument into a GradleVersion through coerce and then
 * applies the shared comparator. The boolean helpers and the Version overrides all build on
 * compareWith.
 */
package com.torronix.enterprise.version.release.scheme;

import com.torronix.enterprise.version.Version;
import com.torronix.enterprise.version.VersionNumber;
import com.torronix.enterprise.version.release.QualifierComparator;
import com.torronix.enterprise.version.surefire.SurefireVersion;

import java.util.Comparator;
import java.util.Objects;

public class GradleVersion extends Version {

    /**
     * Ties on VersionNumber.COMPARATOR fall through to QualifierComparator, so at equal numbers a
     * null qualifier sorts above any qualifier.
     */
    private static final Comparator<GradleVersion> COMPARATOR = Comparator.comparing(GradleVersion::getNumber, VersionNumber.COMPARATOR).thenComparing(Version::getQualifier, QualifierComparator::compare);

    public static GradleVersion parse(String version) {
        return fromNumber(VersionNumber.parse(version));
    }

    public static GradleVersion fromNumber(VersionNumber number) {
        return new GradleVersion(number);
    }

    /**
     * Gives the same result as parse, without going through fromNumber.
     */
    public static GradleVersion create(String version) {
        return new GradleVersion(VersionNumber.parse(version));
    }

    private GradleVersion(VersionNumber number) {
        super(number, QualifierComparator.VERSION_PATTERN);
    }

    private VersionNumber getNumber() {
        return number;
    }

    /**
     * A GradleVersion argument passes through coerce unchanged; the other overloads reuse the same
     * comparator after conversion.
     */
    public int compareWith(GradleVersion that) {
        return COMPARATOR.compare(this, coerce(that));
    }

    /**
     * Compares through the string form; a null from asString throws NullPointerException before
     * any parsing.
     */
    public int compareWith(SurefireVersion that) {
        return compareWithString(Objects.requireNonNull(that.asString()));
    }

    public int compareWithString(String that) {
        return COMPARATOR.compare(this, coerce(that));
    }

    public int compareWithNumber(VersionNumber that) {
        return COMPARATOR.compare(this, coerce(that));
    }

    public boolean isAtLeastVersion(GradleVersion baseline) {
        return compareWith(baseline) >= 0;
    }

    public boolean isAtMostVersion(GradleVersion baseline) {
        return compareWith(baseline) <= 0;
    }

    public boolean isOlderThanVersion(GradleVersion baseline) {
        return compareWith(baseline) < 0;
    }

    public boolean isNewerThanVersion(GradleVersion baseline) {
        return compareWith(baseline) > 0;
    }

    public GradleVersion nextMajor() {
        return fromNumber(getNumber().nextMajor());
    }

    public GradleVersion nextMinor() {
        return fromNumber(getNumber().nextMinor());
    }

    /**
     * Passes a GradleVersion through unchanged, wraps a VersionNumber and parses a String. Other
     * types throw IllegalArgumentException, and null, which fails every instanceof test, throws
     * NullPointerException at getClass.
     */
    private static GradleVersion coerce(Object object) {
        if (object instanceof GradleVersion) {
            return (GradleVersion) object;
        } else if (object instanceof VersionNumber) {
            return fromNumber((VersionNumber) object);
        } else if (object instanceof String) {
            return parse(((String) object));
        } else {
            throw new IllegalArgumentException("Can't compare " + object.getClass().getSimpleName() + " with " + GradleVersion.class.getSimpleName());
        }
    }

    /**
     * Because of the cast, comparing with any other Version subclass throws ClassCastException;
     * the four overrides below do the same.
     */
    @Override
    public int compareTo(Version other) {
        return compareWith((GradleVersion) other);
    }

    @Override
    public boolean isNewerThan(Version baseline) {
        return isNewerThanVersion((GradleVersion) baseline);
    }

    @Override
    public boolean isOlderThan(Version baseline) {
        return isOlderThanVersion((GradleVersion) baseline);
    }

    @Override
    public boolean isAtMost(Version version) {
        return isAtMostVersion((GradleVersion) version);
    }

    @Override
    public boolean isAtLeast(Version version) {
        return isAtLeastVersion((GradleVersion) version);
    }

}
