/*
 * Scan event naming a build by its path string. The constructor passes the path through
 * checkNotNull, and equality and hashing use only that string.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SinceVersion("8.0")
@VersionRange(since = "3.12")
public class BuildIdentified implements ScanMarker {

    public final String buildPath;

    @JsonCreator
    public BuildIdentified(String buildPath) {
        this.buildPath = checkNotNull(buildPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        BuildIdentified that = (BuildIdentified) o;

        return Objects.equals(buildPath, that.buildPath);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the single value in an array, so the result is 31 plus
        // buildPath.hashCode(); for a path of "a" that is 31 + 97 = 128.
        return Objects.hash(buildPath);
    }

    @Override
    public String toString() {
        return "BuildIdentified_1_0{" +
            "buildPath='" + buildPath + '\'' +
            '}';
    }
}
