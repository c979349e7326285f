/*
 * An immutable ScanMarker that holds two longs, built by Jackson through its constructor and
 * compared by value.
 */
package com.torronix.scan.a.a.cache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Two longs.
 */
public class TwoLongRecord implements ScanMarker {

    public final long firstValue;

    public final long secondValue;

    @JsonCreator
    public TwoLongRecord(long firstValue, long secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TwoLongRecord other = (TwoLongRecord) o;
        // The order of the fields matters: (1, 2) is not equal to (2, 1).
        return firstValue == other.firstValue && secondValue == other.secondValue;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes both longs into a varargs array, so the hash follows equals.
        return Objects.hash(firstValue, secondValue);
    }

    @Override
    public String toString() {
        return "TwoLongRecord{firstValue=" + firstValue + ", secondValue=" + secondValue + '}';
    }
}
