/*
 * Ties the generic Version to build tool versions that are checked against
 * QualifierComparator.VERSION_PATTERN and read and written as a plain JSON string.
 */
package com.torronix.enterprise.version.buildagent;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.version.Version;
import com.torronix.enterprise.version.VersionNumber;
import com.torronix.enterprise.version.release.QualifierComparator;

/**
 * The version of a build tool (Gradle, Maven, sbt, ...), e.g. "8.14" or "3.0.0-M9".
 */
public final class BuildToolVersion extends Version<BuildToolVersion> {

    private BuildToolVersion(VersionNumber number) {
        super(number, QualifierComparator.VERSION_PATTERN);
    }

    @JsonCreator
    public static BuildToolVersion parse(String version) {
        // Fails only on null, never on odd text: a string that does not fit the pattern yields a
        // version whose isValid is false.
        return new BuildToolVersion(VersionNumber.parse(version));
    }

    @JsonValue
    @Override
    public String asString() {
        return super.asString();
    }
}
