/*
 * Immutable value describing an edge by an id, a public address and a location name, all three
 * passed through checkNotNull at construction. Equality and hashing cover all three fields, so two
 * Edge objects built from equal strings are interchangeable as map or set keys.
 */
package com.torronix.scan.a.d.checkin;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Represents an edge server data for build agent check-in
 */
@VersionRange(since = "2.0")
public class Edge {
    public final String edgeId;
    public final String publicAddress;
    public final String locationName;

    @JsonCreator
    public Edge(@JsonProperty("edgeId") String id, String publicAddress, String locationName) {
        this.edgeId = checkNotNull(id);
        this.publicAddress = checkNotNull(publicAddress);
        this.locationName = checkNotNull(locationName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Edge edge = (Edge) o;
        return Objects.equals(edgeId, edge.edgeId) &&
            Objects.equals(publicAddress, edge.publicAddress) &&
            Objects.equals(locationName, edge.locationName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(edgeId, publicAddress, locationName);
    }

    @Override
    public String toString() {
        // The output labels edgeId as id and starts with a fixed prefix, so renaming the class or
        // field does not change this text.
        return "MvnEdge_1_0{" +
            "id='" + edgeId + '\'' +
            ", publicAddress='" + publicAddress + '\'' +
            ", locationName='" + locationName + '\'' +
            '}';
    }
}
