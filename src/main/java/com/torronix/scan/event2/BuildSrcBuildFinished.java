/*
 * Scan event holding one long build id. Equality, hashing and the string form are all derived from
 * that id.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SinceVersion("4.3")
@VersionRange(since = "1.14")
public class BuildSrcBuildFinished implements ScanMarker {

    public final long buildId;

    @JsonCreator
    public BuildSrcBuildFinished(@ScanParameterMarker long buildId) {
        this.buildId = buildId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        BuildSrcBuildFinished that = (BuildSrcBuildFinished) o;

        return buildId == that.buildId;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the id, so the result is 31 + Long.hashCode(buildId); an id of 5
        // gives 31 + 5 = 36.
        return Objects.hash(buildId);
    }

    @Override
    public String toString() {
        // The id prints under the key "id", not under the field name buildId.
        return "BuildSrcBuildFinished_1_0{" +
            "id=" + buildId +
            '}';
    }
}
