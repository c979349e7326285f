/*
 * A user name and a host name in final fields, tagged with ScanMarker, with a Jackson creator
 * constructor. Both fields are marked Nullable2 and are stored without checks.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * The user and the public host name the build ran as and on; either may be unknown.
 */
public class PyBuildAgent implements ScanMarker {

    @Nullable2
    public final String username;
    @Nullable2
    public final String publicHostname;

    @JsonCreator
    public PyBuildAgent(@Nullable2 String username, @Nullable2 String publicHostname) {
        this.username = username;
        this.publicHostname = publicHostname;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PyBuildAgent that = (PyBuildAgent) o;
        // Objects.equals keeps this null-safe, so two agents with unknown users match on host name
        // alone.
        return Objects.equals(username, that.username) &&
            Objects.equals(publicHostname, that.publicHostname);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username, publicHostname);
    }

    @Override
    public String toString() {
        // A null field appears as the quoted text null, so an unknown user prints as
        // username='null'.
        return "PyBuildAgent_1_0{" +
            "username='" + username + '\'' +
            ", publicHostname='" + publicHostname + '\'' +
            '}';
    }
}
