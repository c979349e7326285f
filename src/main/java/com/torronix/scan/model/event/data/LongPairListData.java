/*
 * Event of two longs and a list of items held in final fields, built by Jackson through the
 * annotated constructor; all three values decide equality and hashing.
 */
package com.torronix.scan.model.event.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.telemetry.testdistribution.ListItemData;

import java.util.List;
import java.util.Objects;

/**
 * Two longs and a list of items.
 */
public class LongPairListData implements ScanMarker {

    public final long first;

    public final long second;

    public final List<? extends ListItemData> items;

    @JsonCreator
    public LongPairListData(long first, long second, List<? extends ListItemData> items) {
        this.first = first;
        this.second = second;
        // The list reference is kept as passed and null is accepted, so later changes to that list
        // also change equals, hashCode and toString.
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LongPairListData other = (LongPairListData) o;
        // List equality goes element by element in order, so the same items in another order do
        // not match.
        return first == other.first && second == other.second && Objects.equals(items, other.items);
    }

    @Override
    public int hashCode() {
        // A null list contributes 0 while an empty list contributes 1, so the two hash
        // differently.
        return Objects.hash(first, second, items);
    }

    @Override
    public String toString() {
        return "LongPairListData{first=" + first + ", second=" + second + ", items=" + items + '}';
    }
}
