/*
 * Immutable pair of longs built by Jackson through the annotated constructor; equals and hashCode
 * use both fields in order.
 */
package com.torronix.scan.model.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Two longs.
 */
public class LongPair implements ScanMarker {

    public final long first;

    public final long second;

    @JsonCreator
    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            // Exact class matching means LongPair(1, 2) is not equal to another class holding the
            // same two longs.
            return false;
        }
        LongPair other = (LongPair) o;
        return first == other.first && second == other.second;
    }

    @Override
    public int hashCode() {
        // Objects.hash gives 31*(31+h1)+h2, so (1, 2) hashes to 994 and (2, 1) to 1024.
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "LongPair{first=" + first + ", second=" + second + '}';
    }
}
