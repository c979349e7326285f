/*
 * Pairs a long id with a ResolutionResult in final fields, built by Jackson through the annotated
 * constructor; resolution is not checked and may be null.
 */
package com.torronix.scan.model.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.dependency.resolution.ResolutionResult;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * An id and a resolution result.
 */
public class NamedValue implements ScanMarker {

    public final long id;

    public final ResolutionResult resolution;

    @JsonCreator
    public NamedValue(long id, ResolutionResult resolution) {
        this.id = id;
        this.resolution = resolution;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NamedValue other = (NamedValue) o;
        // Objects.equals lets two instances with the same id and null resolutions compare equal.
        return id == other.id && Objects.equals(resolution, other.resolution);
    }

    @Override
    public int hashCode() {
        // A null resolution contributes 0, so (5, null) hashes to 31*(31+5)+0=1116.
        return Objects.hash(id, resolution);
    }

    @Override
    public String toString() {
        return "NamedValue{id=" + id + ", resolution=" + resolution + '}';
    }
}
