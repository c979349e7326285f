/*
 * Wraps one user-added tag in a scan marker that Jackson creates from a single string; the tag
 * passes through checkNotNull and is the only input to equality, hashing and the printed form.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A tag the user added to the build scan.
 */
public class PyUserTag implements ScanMarker {

    public final String tag;

    @JsonCreator
    public PyUserTag(String tag) {
        this.tag = checkNotNull(tag);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PyUserTag that = (PyUserTag) o;
        return Objects.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        // Objects.hash over one field gives 31 plus the tag's own hash, not that hash itself.
        return Objects.hash(tag);
    }

    @Override
    public String toString() {
        return "PyUserTag_1_0{" +
            "tag='" + tag + '\'' +
            '}';
    }
}
