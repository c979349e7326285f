/*
 * Immutable marker value holding three heap figures, free, total and max, built by Jackson through
 * the annotated constructor and compared field by field.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * The basic statistics of the JDK heap: free, total and max memory.
 */
public class BasicMemoryStatsV1_0 implements ScanMarker {

    public final long free;
    public final long total;
    public final long max;

    @JsonCreator
    public BasicMemoryStatsV1_0(long free, long total, long max) {
        // No relation among the figures is enforced, so free may exceed total or total may exceed
        // max.
        this.free = free;
        this.total = total;
        this.max = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        BasicMemoryStatsV1_0 that = (BasicMemoryStatsV1_0) o;

        return free == that.free && total == that.total && max == that.max;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the three longs; equal instances hash alike because equals tests the
        // same fields.
        return Objects.hash(free, total, max);
    }

    @Override
    public String toString() {
        return "BasicMemoryStats_1_0{" +
            "free=" + free +
            ", total=" + total +
            ", max=" + max +
            '}';
    }
}
