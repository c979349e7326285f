/*
 * A single working directory string in a final field, tagged with ScanMarker, with a Jackson
 * creator constructor that passes the string through checkNotNull.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The start of the build, with its working directory.
 */
public class PyBuildStarted implements ScanMarker {

    public final String workingDir;

    @JsonCreator
    public PyBuildStarted(String workingDir) {
        this.workingDir = checkNotNull(workingDir);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PyBuildStarted that = (PyBuildStarted) o;
        // Two records are equal when the exact class matches and the strings are equal character
        // for character; there is no path normalisation, so a trailing slash makes a difference.
        return Objects.equals(workingDir, that.workingDir);
    }

    @Override
    public int hashCode() {
        // With a single field, Objects.hash returns 31 + workingDir.hashCode().
        return Objects.hash(workingDir);
    }

    @Override
    public String toString() {
        return "PyBuildStarted_1_0{" +
            "workingDir='" + workingDir + '\'' +
            '}';
    }
}
