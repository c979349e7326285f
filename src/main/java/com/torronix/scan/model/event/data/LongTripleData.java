/*
 * Immutable triple of longs built by Jackson through the annotated constructor; every field takes
 * part in equality and in the hash, in order.
 */
package com.torronix.scan.model.event.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Three longs.
 */
public class LongTripleData implements ScanMarker {

    public final long first;

    public final long second;

    public final long third;

    @JsonCreator
    public LongTripleData(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            // The class must match exactly, so other three-long types with equal values are not
            // equal to this one.
            return false;
        }
        LongTripleData other = (LongTripleData) o;
        return first == other.first && second == other.second && third == other.third;
    }

    @Override
    public int hashCode() {
        // Objects.hash gives 31*(31*(31+h1)+h2)+h3, so (0, 0, 0) hashes to 29791, not 0.
        return Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        return "LongTripleData{first=" + first + ", second=" + second + ", third=" + third + '}';
    }
}
