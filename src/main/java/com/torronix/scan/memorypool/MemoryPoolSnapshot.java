/*
 * Immutable value holding one memory pool's name, whether it is heap, and its init, used,
 * committed and max sizes as longs. Jackson builds it through the annotated constructor, and
 * equality, hashing and the string form all cover the same six fields.
 */
package com.torronix.scan.memorypool;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "1.8")
public class MemoryPoolSnapshot {
    public final String name;
    public final boolean heap;
    public final long initSize;
    public final long usedSize;
    public final long committedSize;
    public final long maxSize;


    /**
     * Parameters map in order to the fields, so the short names init, used, committed and max fill
     * initSize, usedSize, committedSize and maxSize; no argument is checked, so name may be null.
     */
    @JsonCreator
    public MemoryPoolSnapshot(String name, boolean heap, long init, long used, long committed, long max) {
        this.name = name;
        this.heap = heap;
        this.initSize = init;
        this.usedSize = used;
        this.committedSize = committed;
        this.maxSize = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MemoryPoolSnapshot that = (MemoryPoolSnapshot) o;
        return heap == that.heap &&
            initSize == that.initSize &&
            usedSize == that.usedSize &&
            committedSize == that.committedSize &&
            maxSize == that.maxSize &&
            Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, heap, initSize, usedSize, committedSize, maxSize);
    }

    @Override
    public String toString() {
        return "MemoryPoolSnapshot_1_0{" +
            "name='" + name + '\'' +
            ", heap=" + heap +
            ", init=" + initSize +
            ", used=" + usedSize +
            ", committed=" + committedSize +
            ", max=" + maxSize +
            '}';
    }
}
