package com.torronix.enterprise.version.buildagent;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.version.Version;
import com.torronix.enterprise.version.VersionNumber;
import com.torronix.enterprise.version.release.QualifierComparator;

/**
 * The version of a build agent (the plugin or extension that produces a scan), e.g. "3.9.2" or
 * "0.9.2-prerelease".
 */
public final class BuildAgentVersion extends Version<BuildAgentVersion> {

    private BuildAgentVersion(VersionNumber number) {
        super(number, QualifierComparator.VERSION_PATTERN);
    }

    @JsonCreator
    public static BuildAgentVersion parse(String version) {
        // Never throws for a non-null string; malformed text gives a version whose isValid() is
        // false.
        return new BuildAgentVersion(VersionNumber.parse(version));
    }

    /**
     * Drops the patch and the qualifier: "3.2.7" gives "3.2".
     */
    public BuildAgentVersion majorAndMinor() {
        // A missing minor reads as 0, so "3" gives "3.0", and a version without parts gives "0.0".
        return parse(number.getMajor() + "." + number.getMinor());
    }

    @JsonValue
    @Override
    public String asString() {
        return super.asString();
    }
}
