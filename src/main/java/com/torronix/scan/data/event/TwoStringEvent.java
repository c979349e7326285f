/*
 * Event holding a pair of strings with value equality over both in order, so ("a", "b") and ("b",
 * "a") differ.
 */
package com.torronix.scan.data.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Two strings.
 */
public class TwoStringEvent implements ScanMarker {

    public final String first;

    public final String second;

    @JsonCreator
    public TwoStringEvent(String first, String second) {
        // No null check is made here, so either string may be null; equals and hashCode handle
        // that through Objects, and toString prints null.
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
        TwoStringEvent other = (TwoStringEvent) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "TwoStringEvent{first='" + first + '\'' + ", second='" + second + '\'' + '}';
    }
}
