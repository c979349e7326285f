/*
 * Immutable pair of longs built by Jackson through the annotated constructor; equality and hashing
 * use both fields in order.
 */
package com.torronix.scan.model.event.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Two longs.
 */
public class LongPairData implements ScanMarker {

    public final long first;

    public final long second;

    @JsonCreator
    public LongPairData(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            // Exact class matching keeps LongPairData apart from other two-long classes holding
            // the same numbers.
            return false;
        }
        LongPairData other = (LongPairData) o;
        return first == other.first && second == other.second;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes both longs and gives 31*(31+h1)+h2, so (0, 0) hashes to 961 rather
        // than 0.
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "LongPairData{first=" + first + ", second=" + second + '}';
    }
}
