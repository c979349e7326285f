package com.torronix.enterprise.version.buildagent;

/**
 * The build tools that produce scans. The order is relied on by VersionedEventTypes, which lists
 * its tools in the same order; add new tools at the end of both.
 */
public enum BuildToolType {
    /**
     * Per-tool classes are looked up by the suffix; only SBT and NPM spell it differently from
     * their display name.
     */
    GRADLE("Gradle", "Gradle"),
    MAVEN("Maven", "Maven"),
    BAZEL("Bazel", "Bazel"),
    SBT("Sbt", "sbt"),
    NPM("Npm", "npm"),
    PYTHON("Python", "Python"),
    DOCKER("Docker", "Docker");

    private final String classNameSuffix;
    private final String displayName;

    BuildToolType(String classNameSuffix, String displayName) {
        this.classNameSuffix = classNameSuffix;
        this.displayName = displayName;
    }

    /**
     * The suffix of the per-tool classes that are looked up by name, e.g. "Sbt".
     */
    public String getClassNameSuffix() {
        return classNameSuffix;
    }

    public String getDisplayName() {
        return displayName;
    }
}
