/*
 * Records the user and the public host name of a build, both optional; Jackson creates it, and
 * instances compare by both strings.
 */
package com.torronix.scan.docker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * The user and the public host name the build ran as and on; either may be unknown.
 */
public class DockerBuildAgent implements ScanMarker {

    @Nullable
    public final String username;
    @Nullable
    public final String publicHostname;

    @JsonCreator
    public DockerBuildAgent(@Nullable String username, @Nullable String publicHostname) {
        // Both values are stored unchecked, so either or both may be null; Objects.equals treats
        // two nulls as equal.
        this.username = username;
        this.publicHostname = publicHostname;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerBuildAgent that = (DockerBuildAgent) o;
        return Objects.equals(username, that.username) &&
            Objects.equals(publicHostname, that.publicHostname);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username, publicHostname);
    }

    @Override
    public String toString() {
        // The text starts with DockerBuildAgent_1_0 rather than the class name, and a null field
        // prints as null inside the quotes.
        return "DockerBuildAgent_1_0{" +
            "username='" + username + '\'' +
            ", publicHostname='" + publicHostname + '\'' +
            '}';
    }
}
