/*
 * Immutable event that pairs a boolean flag with a list of longs. The list is stored as given and
 * may be null, and equals, hashCode and toString all accept a null list.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

/**
 * A flag and a list of longs, if any.
 */
public class LongListEvent implements ScanMarker {

    public final boolean flagged;

    public final List<Long> values;

    @JsonCreator
    public LongListEvent(boolean flagged, List<Long> values) {
        this.flagged = flagged;
        // There is no null check or copy, so this field is the caller's own list, and later
        // changes to that list show up here and in the hash.
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LongListEvent other = (LongListEvent) o;
        // List equality depends on order, so [1, 2] and [2, 1] are unequal.
        return flagged == other.flagged && Objects.equals(values, other.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(flagged, values);
    }

    @Override
    public String toString() {
        return "LongListEvent{flagged=" + flagged + ", values=" + values + '}';
    }
}
