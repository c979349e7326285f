/*
 * An immutable ScanMarker that holds one name, built by Jackson through its constructor. Its
 * equality and hash follow that name alone.
 */
package com.torronix.scan.bazel.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The start of a named phase of the build.
 */
public class BzlBuildPhaseStarted implements ScanMarker {

    public final String name;

    @JsonCreator
    public BzlBuildPhaseStarted(String name) {
        // The name passes through checkNotNull before it is stored.
        this.name = checkNotNull(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BzlBuildPhaseStarted that = (BzlBuildPhaseStarted) o;
        // Objects.equals compares the strings by content, so two separately built events with the
        // same name are equal.
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    @Override
    public String toString() {
        // The label printed is BzlBuildPhaseStarted_1_0.
        return "BzlBuildPhaseStarted_1_0{" +
            "name='" + name + '\'' +
            '}';
    }
}
