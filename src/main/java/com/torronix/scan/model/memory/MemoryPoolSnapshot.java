/*
 * Immutable snapshot of one memory pool: its name, whether it belongs to the heap, and four long
 * sizes for init, used, committed and max, built by Jackson through the annotated constructor. No
 * field is checked on the way in, and equals, hashCode and toString all cover the same six fields.
 */
package com.torronix.scan.model.memory;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "1.0")
public class MemoryPoolSnapshot {

    public final String name;
    public final boolean heap;
    public final long init;
    public final long used;
    public final long committed;
    public final long max;

    @JsonCreator
    public MemoryPoolSnapshot(String name,
                              boolean heap,
                              long init,
                              long used,
                              long committed,
                              long max) {
        // The name is not null-checked, so a null name is stored; equals handles it through
        // Objects.equals and hashCode through Objects.hash.
        this.name = name;
        this.heap = heap;
        this.init = init;
        this.used = used;
        this.committed = committed;
        this.max = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MemoryPoolSnapshot that = (MemoryPoolSnapshot) o;
        // The primitive fields are compared before the name so the cheap comparisons can
        // short-circuit before any string comparison.
        return heap == that.heap
            && init == that.init
            && used == that.used
            && committed == that.committed
            && max == that.max
            && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the boolean and the four longs into an array on each call; the field
        // set matches the one equals compares, so equal snapshots hash equally.
        return Objects.hash(name, heap, init, used, committed, max);
    }

    @Override
    public String toString() {
        return "MvnMemoryPoolSnapshot_1_0{" +
            "name='" + name + '\'' +
            ", heap=" + heap +
            ", init=" + init +
            ", used=" + used +
            ", committed=" + committed +
            ", max=" + max +
            '}';
    }
}
