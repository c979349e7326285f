/*
 * Wraps a VersionNumber in a Version subclass whose string form comes from the base class's
 * asString.
 */
package com.torronix.enterprise.version.semver;

import com.torronix.enterprise.version.Version;
import com.torronix.enterprise.version.VersionNumber;

import java.util.regex.Pattern;

public final class SemanticVersion extends Version<SemanticVersion> {

    /**
     * Matches three dot-separated digit groups such as "1.2.3". It is handed to the base
     * constructor, while parse itself goes through VersionNumber.parse.
     */
    private static final Pattern VERSION_PATTERN = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)");

    private SemanticVersion(VersionNumber number) {
        super(number, VERSION_PATTERN);
    }

    public static SemanticVersion parse(String version) {
        return new SemanticVersion(VersionNumber.parse(version));
    }

    @Override
    public String toString() {
        return super.asString();
    }
}
