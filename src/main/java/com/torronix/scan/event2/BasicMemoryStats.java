package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.memorypool.MemoryPoolSnapshot;

import java.util.List;
import java.util.Objects;

/**
 * <p>An event to report the basic statistics of the JDK heap.</p>
 * <p>Supported by plugin 1.8:</p>
 * <li>1.8+</li>
 */
@GradleVersions(from = "2.0")
@PluginVersions(from = "1.8")
public class BasicMemoryStats extends BasicMemoryStatsV1_0 {

    /**
     * The elements are checked when the object is built; each entry is a peak value for one memory
     * pool.
     */
    public final List<? extends MemoryPoolSnapshot> peakSnapshots;

    /**
     * Cumulative collector time; stored as given, and no unit is enforced here.
     */
    public final long gcTime;

    @JsonCreator

    /**
     * Constructs a new report of basic memory statistics.
     *
     * @param free  the amount of free memory available to the JVM at time of reporting.
     * @param total  the total amount of memory that the JDK provides. This is the size of the heap.
     * @param max  the maximum heap size that this JDK can grow to.
     * @param peakSnapshots a list of peak values for each memory pool
     * @param gcTime cumulative garbage collector time
     */

    public BasicMemoryStats(long free,
                            long total,
                            long max,
                            List<? extends MemoryPoolSnapshot> peakSnapshots,
                            long gcTime) {
        // Sets free, total and max through the parent; they are not range-checked here.
        super(free, total, max);
        this.peakSnapshots = Preconditions2.checkElements(peakSnapshots);
        this.gcTime = gcTime;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        BasicMemoryStats other = (BasicMemoryStats) o;
        // gcTime is compared before the list, and the list comparison is order-sensitive.
        return gcTime == other.gcTime &&
            Objects.equals(peakSnapshots, other.peakSnapshots);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), peakSnapshots, gcTime);
    }

    @Override
    public String toString() {
        return "BasicMemoryStats_1_1{" +
            "peakSnapshots=" + peakSnapshots +
            ", gcTime=" + gcTime +
            ", free=" + free +
            ", total=" + total +
            ", max=" + max +
            '}';
    }
}
