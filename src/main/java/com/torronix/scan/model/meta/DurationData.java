/*
 * A start time and an end time held as two final longs and tagged with ScanMarker. The constructor
 * is the Jackson creator, and equals, hashCode and toString all use both fields.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A start and an end time.
 */
public class DurationData implements ScanMarker {

    public final long startTime;

    public final long endTime;

    @JsonCreator
    public DurationData(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DurationData other = (DurationData) o;
        return startTime == other.startTime && endTime == other.endTime;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes both longs and computes 31 * (31 + h(start)) + h(end); for times 1
        // and 2 that gives 31 * 32 + 2 = 994.
        return Objects.hash(startTime, endTime);
    }

    @Override
    public String toString() {
        return "DurationData{startTime=" + startTime + ", endTime=" + endTime + '}';
    }
}
