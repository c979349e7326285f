package com.torronix.scan.model.checkin;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.requireNonNull;

/**
 * Represents a Develocity server to which a Build Agent can connect for check-in
 */
@JavaVersionSince("1.6.0")
@ApiVersion("1.3")
public class Edge2 {

    /**
     * The id of the Develocity server
     */
    public final String edgeId;

    /**
     * The public address of the server
     */
    public final String publicAddress;

    /**
     * The name of the location where the server is available (ex. us-east-1)
     */
    public final String locationName;

    /**
     * A null argument fails at construction, so every created instance has all three fields
     * non-null.
     */
    @JsonCreator
    public Edge2(String edgeId, String publicAddress, String locationName) {
        this.edgeId = requireNonNull(edgeId);
        this.publicAddress = requireNonNull(publicAddress);
        this.locationName = requireNonNull(locationName);
    }

    /**
     * Every field takes part in equality, so two servers with the same id but different addresses
     * are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        Edge2 other = (Edge2) o;
        return Objects.equals(edgeId, other.edgeId) && Objects.equals(publicAddress, other.publicAddress) && Objects.equals(locationName, other.locationName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(edgeId, publicAddress, locationName);
    }

    @Override
    public String toString() {
        return "SbtEdge_1_0{" +
            "id='" + edgeId + '\'' +
            ", publicAddress='" + publicAddress + '\'' +
            ", locationName='" + locationName + '\'' +
            '}';
    }

}
