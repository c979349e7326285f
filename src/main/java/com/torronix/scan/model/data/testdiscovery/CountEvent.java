/*
 * Immutable pairing of a long id and an int count, built by Jackson through the annotated
 * constructor; both fields decide equality.
 */
package com.torronix.scan.model.data.testdiscovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * An id and a count.
 */
public class CountEvent implements ScanMarker {

    public final long id;

    public final int count;

    @JsonCreator
    public CountEvent(long id, int count) {
        this.id = id;
        // count is stored as given; a negative or zero value is not rejected.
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
        CountEvent other = (CountEvent) o;
        return id == other.id && count == other.count;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the value itself, so (1, 2) hashes to 31*(31+1)+2=994.
        return Objects.hash(id, count);
    }

    @Override
    public String toString() {
        return "CountEvent{id=" + id + ", count=" + count + '}';
    }
}
