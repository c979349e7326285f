/*
 * Two long times and a name held in final fields and tagged with ScanMarker. The Jackson creator
 * stores all three as given, with no ordering check between the times, and name may be null.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A start and an end time, and a name.
 */
public class TimingData implements ScanMarker {

    public final long startTime;

    public final long endTime;

    public final String name;

    @JsonCreator
    public TimingData(long startTime, long endTime, String name) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimingData other = (TimingData) o;
        return startTime == other.startTime && endTime == other.endTime && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Objects.hash counts a null name as 0, so TimingData(1, 2, null) hashes to 31 * (31 * (31
        // + 1) + 2) + 0 = 30814.
        return Objects.hash(startTime, endTime, name);
    }

    @Override
    public String toString() {
        return "TimingData{startTime=" + startTime + ", endTime=" + endTime + ", name='" + name + '\'' + '}';
    }
}
