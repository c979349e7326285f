/*
 * A long id and an int count held in final fields, tagged with ScanMarker, with a Jackson creator
 * constructor. The count is not range-checked, so negative values are kept.
 */
package com.torronix.scan.model.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * An id and a count.
 */
public class LongIntPairEvent implements ScanMarker {

    public final long id;

    public final int count;

    @JsonCreator
    public LongIntPairEvent(long id, int count) {
        this.id = id;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LongIntPairEvent other = (LongIntPairEvent) o;
        // The two values are equal only when the exact class matches and both numbers match; a
        // subclass instance compares unequal through getClass().
        return id == other.id && count == other.count;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, count);
    }

    @Override
    public String toString() {
        return "LongIntPairEvent{id=" + id + ", count=" + count + '}';
    }
}
