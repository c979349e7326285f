/*
 * Pairs an int key with a list of integer IDs; Jackson builds it, and it is compared by value on
 * both fields.
 */
package com.torronix.scan.dependency.resolution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;

import java.util.List;
import java.util.Objects;

/**
 * A resolved component of a dependency resolution: an integer key and the integer IDs listed under it.
 */
public class IntListEntry {

    public final int key;

    public final List<Integer> values;

    @JsonCreator
    public IntListEntry(int key, List<Integer> values) {
        this.key = key;
        // The list goes through checkNotNull before it is stored; the key is a primitive and needs
        // no such step.
        this.values = Preconditions2.checkNotNull(values);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IntListEntry that = (IntListEntry) o;
        // List equality follows element order, so key 1 with [2, 3] does not equal key 1 with [3,
        // 2].
        return key == that.key && Objects.equals(values, that.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, values);
    }

    @Override
    public String toString() {
        return "IntListEntry{" +
            "key=" + key +
            ", values=" + values +
            '}';
    }
}
