/*
 * A start, an end and a label held in final fields, tagged with ScanMarker, with a Jackson creator
 * constructor. All three are stored as given, so label may be null and end may come before start.
 */
package com.torronix.scan.model.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A start and an end time, and a label.
 */
public class Timing implements ScanMarker {

    public final long start;

    public final long end;

    public final String label;

    @JsonCreator
    public Timing(long start, long end, String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Timing other = (Timing) o;
        return start == other.start && end == other.end && Objects.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        // A null label adds 0, so Timing(0, 0, null) hashes to 31 * (31 * 31) = 29791.
        return Objects.hash(start, end, label);
    }

    @Override
    public String toString() {
        return "Timing{start=" + start + ", end=" + end + ", label='" + label + '\'' + '}';
    }
}
