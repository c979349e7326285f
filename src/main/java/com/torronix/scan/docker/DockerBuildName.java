/*
 * Wraps the build's name as a single-string event that is compared and hashed by that string
 * alone.
 */
package com.torronix.scan.docker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The name of the build.
 */
public class DockerBuildName implements ScanMarker {

    public final String name;

    @JsonCreator
    public DockerBuildName(String name) {
        // The name passes through checkNotNull before it is stored, and the field has no @Nullable
        // mark.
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
        DockerBuildName that = (DockerBuildName) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Objects.hash over one value gives 31 plus that value's hash, or 31 for null.
        return Objects.hash(name);
    }

    @Override
    public String toString() {
        return "DockerBuildName_1_0{" +
            "name='" + name + '\'' +
            '}';
    }
}
