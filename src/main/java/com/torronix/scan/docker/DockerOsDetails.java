/*
 * Holds an operating system's name and version as two required strings; DockerOsInfo nests it as
 * its optional details.
 */
package com.torronix.scan.docker;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Operating system name and version.
 */
public class DockerOsDetails {

    public final String name;
    public final String version;

    @JsonCreator
    public DockerOsDetails(String name, String version) {
        // Both strings go through checkNotNull before they are stored and, unlike the nullable
        // fields elsewhere, carry no @Nullable mark.
        this.name = checkNotNull(name);
        this.version = checkNotNull(version);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerOsDetails that = (DockerOsDetails) o;
        // Two details match only when name and version are both equal; the comparison is
        // case-sensitive, as String.equals is.
        return Objects.equals(name, that.name) &&
            Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }

    @Override
    public String toString() {
        return "DockerOsDetails{" +
            "name='" + name + '\'' +
            ", version='" + version + '\'' +
            '}';
    }
}
