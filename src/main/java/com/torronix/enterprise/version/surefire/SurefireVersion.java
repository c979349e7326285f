/*
 * Models a Surefire plugin version ordered by its VersionNumber first and its qualifier second.
 * Every comparison entry point accepts another SurefireVersion, a String, a VersionNumber or a
 * GradleVersion. Each is turned into a SurefireVersion by coerce and then compared with ORDER, so
 * all overloads share one ordering. The boolean helpers and the raw Version overrides reduce to
 * compareWith. pluginClassName uses that ordering to choose a class name on either side of 3.5.0.
 */
package com.torronix.enterprise.version.surefire;

import com.torronix.enterprise.version.Version;
import com.torronix.enterprise.version.VersionNumber;
import com.torronix.enterprise.version.release.QualifierComparator;
import com.torronix.enterprise.version.release.scheme.GradleVersion;

import java.util.Comparator;
import java.util.Objects;
import java.util.Optional;

public class SurefireVersion extends Version {

    /**
     * Qualifiers decide the result only when VersionNumber.COMPARATOR finds the two numbers equal;
     * otherwise the number alone settles it.
     */
    private static final Comparator<SurefireVersion> ORDER = Comparator.comparing(SurefireVersion::versionNumber, VersionNumber.COMPARATOR)
        .thenComparing(SurefireVersion::getQualifier, QualifierComparator::compare);

    public static SurefireVersion parse(String version) {
        return of(VersionNumber.parse(version));
    }

    public static SurefireVersion of(VersionNumber versionNumber) {
        return new SurefireVersion(versionNumber);
    }

    /**
     * Builds the same value as parse but calls the constructor directly; the constants in
     * SurefireVersions are built this way.
     */
    public static SurefireVersion create(String version) {
        return new SurefireVersion(VersionNumber.parse(version));
    }

    private SurefireVersion(VersionNumber versionNumber) {
        super(versionNumber, QualifierComparator.VERSION_PATTERN);
    }

    private VersionNumber versionNumber() {
        return this.number;
    }

    @Override
    public String toString() {
        // A null result from asString prints as an empty string instead of "null".
        return Optional.ofNullable(asString()).orElse("");
    }

    public int compareWith(SurefireVersion other) {
        return ORDER.compare(this, coerce(other));
    }

    /**
     * The GradleVersion is compared through its text. requireNonNull throws NullPointerException
     * if asString gives null, and coerce then parses the text as a Surefire version.
     */
    public int compareWith(GradleVersion other) {
        return compareWith(Objects.requireNonNull(other.asString()));
    }

    public int compareWith(String other) {
        return ORDER.compare(this, coerce(other));
    }

    public int compareWith(VersionNumber other) {
        return ORDER.compare(this, coerce(other));
    }

    public boolean atLeast(SurefireVersion version) {
        return compareWith(version) >= 0;
    }

    public boolean atMost(SurefireVersion version) {
        return compareWith(version) <= 0;
    }

    public boolean before(SurefireVersion baseline) {
        return compareWith(baseline) < 0;
    }

    public boolean after(SurefireVersion baseline) {
        return compareWith(baseline) > 0;
    }

    /**
     * Stepping is delegated to VersionNumber.next and previous; the result is rewrapped through
     * of, so no qualifier is carried over by this code.
     */
    public SurefireVersion next() {
        return of(versionNumber().next());
    }

    public SurefireVersion previous() {
        return of(versionNumber().previous());
    }

    /**
     * Checks run in this order, so a SurefireVersion passes through unchanged, and a String is
     * parsed. Any other type, for example an Integer, ends in IllegalArgumentException. A null
     * argument fails every instanceof test and then throws NullPointerException at getClass.
     */
    private static SurefireVersion coerce(Object other) {
        if (other instanceof SurefireVersion) {
            return (SurefireVersion) other;
        }
        if (other instanceof VersionNumber) {
            return of((VersionNumber) other);
        }
        if (other instanceof String) {
            return parse((String) other);
        }
        throw new IllegalArgumentException("Can't compare " + other.getClass().getSimpleName() + " with " + SurefireVersion.class.getSimpleName());
    }

    /**
     * The threshold is strict, so for example 3.4.0 gives the SurefirePlugin name, while 3.5.0 and
     * every later constant give SurefireMojo.
     */
    public String pluginClassName() {
        return before(SurefireVersions.V_3_5_0)
            ? "org.apache.maven.plugin.surefire.SurefirePlugin"
            : "org.apache.maven.plugin.surefire.SurefireMojo";
    }

    /**
     * These overrides cast the argument, so passing a Version of another subclass throws
     * ClassCastException rather than returning an ordering.
     */
    @Override
    public int compareTo(Version other) {
        return compareWith((SurefireVersion) other);
    }

    @Override
    public boolean isNewerThan(Version baseline) {
        return after((SurefireVersion) baseline);
    }

    @Override
    public boolean isOlderThan(Version baseline) {
        return before((SurefireVersion) baseline);
    }

    @Override
    public boolean isAtMost(Version version) {
        return atMost((SurefireVersion) version);
    }

    @Override
    public boolean isAtLeast(Version version) {
        return atLeast((SurefireVersion) version);
    }

    /**
     * The raw Object overload applies the same cast as compareTo(Version), so both reach the same
     * ORDER result.
     */
    @Override
    public int compareTo(Object other) {
        return compareWith((SurefireVersion) other);
    }

}
