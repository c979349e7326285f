package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

/**
 * Build machine information, which identifies the build agent.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtBuildAgent implements ScanMarker {

    /**
     * The name of the currently authenticated user.
     * <p><b>null</b> when the username cannot be determined</p>
     */
    @Nullable2("when the username cannot be determined")
    public final String username;

    /**
     * The local host name.
     * <p><b>null</b> when the hostname cannot be determined</p>
     */
    @Nullable2("when the hostname cannot be determined")
    public final String localHostname;

    /**
     * The public host name.
     * <p><b>null</b> when the public hostname cannot be resolved</p>
     */
    @Nullable2("when the public hostname cannot be resolved")
    public final String publicHostname;

    /**
     * The IP addresses of the build machine.
     * <p><b>null</b> when the IP addresses cannot be determined</p>
     */
    @Nullable2("when the IP addresses cannot be determined")
    public final List<String> ipAddresses;

    /**
     * All four arguments may be null, each when that detail cannot be determined. None of them is
     * validated.
     */
    @JsonCreator
    public SbtBuildAgent(@Nullable2 String username,
                         @Nullable2 String localHostname,
                         @Nullable2 String publicHostname,
                         @Nullable2 List<String> ipAddresses) {
        this.username = username;
        this.localHostname = localHostname;
        this.publicHostname = publicHostname;
        // Only the IP list goes through Preconditions2.copyOfNullable. The three strings are kept as
        // received.
        this.ipAddresses = Preconditions2.copyOfNullable(ipAddresses);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtBuildAgent that = (SbtBuildAgent) o;
        // The list is compared with Objects.equals, so under the List contract the same addresses
        // in a different order are not equal.
        return Objects.equals(username, that.username) &&
            Objects.equals(localHostname, that.localHostname) &&
            Objects.equals(publicHostname, that.publicHostname) &&
            Objects.equals(ipAddresses, that.ipAddresses);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username, localHostname, publicHostname, ipAddresses);
    }

    @Override
    public String toString() {
        // The string fields are printed in quotes, so a missing value shows as 'null'.
        return "SbtBuildAgent_1_0{" +
            "username='" + username + '\'' +
            ", localHostname='" + localHostname + '\'' +
            ", publicHostname='" + publicHostname + '\'' +
            ", ipAddresses=" + ipAddresses +
            '}';
    }
}
