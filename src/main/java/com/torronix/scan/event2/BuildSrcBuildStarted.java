/*
 * Scan event pairing a long build id with an optional build path string. Both values are stored as
 * given, and equals, hashCode and toString use both. BuildSrcBuildStartedWithParent extends this
 * class.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SinceVersion("4.3")
@VersionRange(since = "1.14", until = "3.18") // superseded by BuildSrcBuildStartedWithParent
public class BuildSrcBuildStarted implements ScanMarker {

    /**
     * Primitive, so it is always present; only buildPath can be absent.
     */
    public final long buildId;

    @Nullable(what = "for Gradle < 4.6")
    public final String buildPath;

    @JsonCreator
    public BuildSrcBuildStarted(@ScanParameterMarker long buildId, @Nullable String buildPath) {
        this.buildId = buildId;
        this.buildPath = buildPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        BuildSrcBuildStarted that = (BuildSrcBuildStarted) o;

        // The id is compared with == as a primitive, and the nullable path through Objects.equals,
        // so two events with the same id and null paths are equal.
        return buildId == that.buildId
            && Objects.equals(buildPath, that.buildPath);
    }

    @Override
    public int hashCode() {
        // Argument order is id then path, and the subclass feeds this value into its own hash.
        return Objects.hash(buildId, buildPath);
    }

    @Override
    public String toString() {
        return "BuildSrcBuildStarted_1_0{" +
            "id=" + buildId +
            ", buildPath='" + buildPath + '\'' +
            '}';
    }
}
