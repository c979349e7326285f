/*
 * Holds a fixed record of the user and machine a build ran on: user name, local and public host
 * names and IP addresses, each of which may be null. Values are set once by the JSON creator
 * constructor and never change. Equality and hashing use all four fields, so two agents with the
 * same values are equal and hash alike.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

@Since("2.0")
@Versions(from = "1.0")
public class BuildAgent implements ScanMarker {
    @Nullable2
    public final String username;
    @Nullable2
    public final String localHostname;
    @Nullable2
    public final String publicHostname;
    /**
     * Held as a copy made through Preconditions2.nullableCopy, so changes to the caller's list after
     * construction are not seen here.
     */
    @Nullable2
    public final List<String> ipAddresses;

    /**
     * No argument is checked, so any mix of nulls is accepted; only the address list is copied
     * rather than kept by reference.
     */
    @JsonCreator
    public BuildAgent(@Nullable2 String username, @Nullable2 String localHostname, @Nullable2 String publicHostname, @Nullable2 List<String> ipAddresses) {
        this.username = username;
        this.localHostname = localHostname;
        this.publicHostname = publicHostname;
        this.ipAddresses = Preconditions2.nullableCopy(ipAddresses);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // The getClass comparison means an instance of a subclass never equals a plain BuildAgent,
        // even with the same four values.
        if (o == null || getClass() != o.getClass()) { return false; }
        BuildAgent that = (BuildAgent) o;
        return Objects.equals(username, that.username) &&
            Objects.equals(localHostname, that.localHostname) &&
            Objects.equals(publicHostname, that.publicHostname) &&
            Objects.equals(ipAddresses, that.ipAddresses);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal agents always share a hash
        // code.
        return Objects.hash(username, localHostname, publicHostname, ipAddresses);
    }

    /**
     * Quotes the three strings but not the list, which prints through its own toString.
     */
    @Override
    public String toString() {
        return "BuildAgent_1_0{" +
            "username='" + username + '\'' +
            ", localHostname='" + localHostname + '\'' +
            ", publicHostname='" + publicHostname + '\'' +
            ", ipAddresses=" + ipAddresses +
            '}';
    }
}
