/*
 * Immutable triple of longs built by Jackson through the annotated constructor; all three fields
 * take part in equality and hashing, in order.
 */
package com.torronix.scan.model.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Three longs.
 */
public class TripleLong implements ScanMarker {

    public final long first;

    public final long second;

    public final long third;

    @JsonCreator
    public TripleLong(long first, long second, long third) {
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
            // Exact class matching keeps TripleLong from equalling other three-long classes with
            // the same values.
            return false;
        }
        TripleLong other = (TripleLong) o;
        return first == other.first && second == other.second && third == other.third;
    }

    @Override
    public int hashCode() {
        // Field order matters: (1, 2, 3) hashes to 30817 and (3, 2, 1) to
        // 31*(31*(31+3)+2)+1=32737.
        return Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        return "TripleLong{first=" + first + ", second=" + second + ", third=" + third + '}';
    }
}
