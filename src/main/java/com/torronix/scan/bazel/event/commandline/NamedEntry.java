/*
 * An immutable ScanMarker that holds a long id and a name, built by Jackson through its
 * constructor. Equality and the hash are by value over both fields.
 */
package com.torronix.scan.bazel.event.commandline;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A named entry with its id.
 */
public class NamedEntry implements ScanMarker {

    public final long id;
    public final String name;

    @JsonCreator
    public NamedEntry(long id, String name) {
        this.id = id;
        // The name passes through checkNotNull before it is stored.
        this.name = checkNotNull(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NamedEntry that = (NamedEntry) o;
        // Both the id and the name must match, so equal names under different ids are different
        // entries.
        return id == that.id &&
            Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    @Override
    public String toString() {
        // The label printed is BzlStructuredCommandLineSectionChunk_1_0.
        return "BzlStructuredCommandLineSectionChunk_1_0{" +
            "id=" + id +
            ", name='" + name + '\'' +
            '}';
    }
}
