/*
 * Immutable value holding three memory figures: a max value, a list of peak memory-pool snapshots
 * and a GC time. Equality, hashing and the string form are all built from those three fields.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.model.memory.MemoryPoolSnapshot;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.0")
public class MemoryStats implements ScanMarker {

    public final long max;
    public final List<? extends MemoryPoolSnapshot> peakSnapshots;
    public final long gcTime;

    @JsonCreator
    public MemoryStats(long max, List<? extends MemoryPoolSnapshot> peakSnapshots, long gcTime) {
        this.max = max;
        // The snapshot list goes through Preconditions2.copyOf with no null check here. equals and
        // hashCode reach the list only through Objects helpers, which also accept null.
        this.peakSnapshots = Preconditions2.copyOf(peakSnapshots);
        this.gcTime = gcTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MemoryStats that = (MemoryStats) o;
        // The two longs are compared with ==. The list is compared by List.equals, which depends
        // on order, so the same snapshots in a different order make two instances unequal.
        return max == that.max && gcTime == that.gcTime && Objects.equals(peakSnapshots, that.peakSnapshots);
    }

    @Override
    public int hashCode() {
        return Objects.hash(max, peakSnapshots, gcTime);
    }

    @Override
    public String toString() {
        // The label printed here is a fixed prefix that differs from the class name.
        return "MvnBasicMemoryStats_1_0{" +
                "max=" + max +
                ", peakSnapshots=" + peakSnapshots +
                ", gcTime=" + gcTime +
                '}';
    }
}
