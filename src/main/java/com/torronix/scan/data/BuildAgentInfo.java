/*
 * Immutable value object that Jackson builds through the annotated constructor, holding a user
 * name, two host names and a list of IP addresses. The four fields are final and public, so
 * callers read them directly. equals, hashCode and toString all read the same four fields, so any
 * two objects that are equal also hash alike.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

/**
 * Build agent identity. All four values may be null. The strings are kept as given; the address
 * list is whatever nullableCopy returns.
 */
@ApiVersion(version = "3.3.1")
@SchemaVersion(since = "1.0")
public class BuildAgentInfo implements ScanMarker {
    @Nullable
    public final String username;

    @Nullable
    public final String localHostname;

    @Nullable
    public final String publicHostname;

    @Nullable
    public final List<String> ipAddresses;

    @JsonCreator
    public BuildAgentInfo(@Nullable String username, @Nullable String localHostname, @Nullable String publicHostname, @Nullable List<String> ipAddresses) {
        this.username = username;
        this.localHostname = localHostname;
        this.publicHostname = publicHostname;
        this.ipAddresses = Preconditions2.nullableCopy(ipAddresses);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BuildAgentInfo other = (BuildAgentInfo)o;
            // Objects.equals treats two nulls as equal, so two agents with every field null
            // compare equal. The List.equals contract compares elements in order, so the same
            // addresses in a different order make the two objects unequal.
            return Objects.equals(this.username, other.username) && Objects.equals(this.localHostname, other.localHostname) && Objects.equals(this.publicHostname, other.publicHostname) && Objects.equals(this.ipAddresses, other.ipAddresses);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null field adds 0 inside Objects.hash. An agent with all four fields null therefore
        // hashes to 31^4 = 923521.
        return Objects.hash(new Object[]{this.username, this.localHostname, this.publicHostname, this.ipAddresses});
    }

    @Override
    public String toString() {
        return "MvnBuildAgent_1_0{username='" + this.username + '\'' + ", localHostname='" + this.localHostname + '\'' + ", publicHostname='" + this.publicHostname + '\'' + ", ipAddresses=" + this.ipAddresses + '}';
    }
}
