/*
 * Holds three strings, an id, a public address and a location name, which Jackson builds through
 * the annotated constructor. Two instances are equal when all three strings match, and the hash
 * and string form use the same three fields.
 */
package com.torronix.scan.telemetry.network;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@VersionRange(since = "4.0")
public class TripleString {
    public final String id;
    public final String publicAddress;
    public final String locationName;

    @JsonCreator
    public TripleString(String id, String publicAddress, String locationName) {
        // Each argument passes through checkNotNull before it is stored, so construction goes
        // through that check for all three values.
        this.id = checkNotNull(id);
        this.publicAddress = checkNotNull(publicAddress);
        this.locationName = checkNotNull(locationName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        TripleString triplet = (TripleString) o;
        return Objects.equals(id, triplet.id) &&
                Objects.equals(publicAddress, triplet.publicAddress) &&
                Objects.equals(locationName, triplet.locationName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, publicAddress, locationName);
    }

    @Override
    public String toString() {
        // The label in the string form is a fixed literal and does not follow the class name.
        return "Edge_1_0{" +
                "id='" + id + '\'' +
                ", publicAddress='" + publicAddress + '\'' +
                ", locationName='" + locationName + '\'' +
                '}';
    }
}
