/*
 * Immutable pair of strings built by Jackson through the annotated constructor; either field may
 * be null since the constructor checks nothing.
 */
package com.torronix.scan.meta.item;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Two strings.
 */
public class StringPair implements ScanMarker {

    public final String first;

    public final String second;

    @JsonCreator
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StringPair other = (StringPair) o;
        // Objects.equals makes null fields compare equal, so StringPair(null, null) equals another
        // StringPair(null, null).
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside quotes, the same as the four-letter string would.
        return "StringPair{first='" + first + '\'' + ", second='" + second + '\'' + '}';
    }
}
