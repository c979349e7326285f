/*
 * An immutable ScanMarker that holds a name and an int count, built by Jackson through its
 * constructor. Equality and the hash are by value over both fields.
 */
package com.torronix.scan.bazel.event.cache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A name and its count.
 */
public class NamedCount implements ScanMarker {

    public final String name;
    public final int count;

    @JsonCreator
    public NamedCount(String name, int count) {
        // The name passes through checkNotNull before it is stored, while the count is kept as
        // given.
        this.name = checkNotNull(name);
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
        NamedCount that = (NamedCount) o;
        // Both fields must match, so the same name with another count is a different entry.
        return Objects.equals(name, that.name) &&
            count == that.count;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, count);
    }

    @Override
    public String toString() {
        // The label printed is BzlRunnerCount_1_0.
        return "BzlRunnerCount_1_0{" +
            "name='" + name + '\'' +
            ", count=" + count +
            '}';
    }
}
