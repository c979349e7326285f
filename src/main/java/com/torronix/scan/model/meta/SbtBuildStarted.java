/*
 * Event that names the root project when the build starts. The constructor passes the name through
 * Preconditions2.checkNotNull before storing it. Equality, hashing and the text output use only
 * that name.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Signals that the build has started.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtBuildStarted implements ScanMarker {

    /**
     * The name of the root project.
     */
    public final String rootProjectName;

    @JsonCreator
    public SbtBuildStarted(String rootProjectName) {
        // The field keeps whatever checkNotNull returns, not the raw parameter.
        this.rootProjectName = Preconditions2.checkNotNull(rootProjectName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtBuildStarted that = (SbtBuildStarted) o;
        // Names are compared by string content, so two events for the same project name are equal.
        return Objects.equals(rootProjectName, that.rootProjectName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rootProjectName);
    }

    @Override
    public String toString() {
        return "SbtBuildStarted_1_0{" +
            "rootProjectName='" + rootProjectName + '\'' +
            '}';
    }
}
