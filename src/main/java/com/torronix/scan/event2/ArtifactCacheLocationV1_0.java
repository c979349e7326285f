/*
 * Immutable marker value holding a size with a type string and a location string, built by Jackson
 * through the annotated constructor and compared on all three fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * An artifact cache location: a size, a type and the location.
 */
public class ArtifactCacheLocationV1_0 implements ScanMarker {

    public final long size;
    public final String type;
    public final String location;

    @JsonCreator
    public ArtifactCacheLocationV1_0(long size, String type, String location) {
        this.size = size;
        // type and location go through checkNotNull and keep its return value; size is taken as
        // given, so zero or negative values are accepted.
        this.type = checkNotNull(type);
        this.location = checkNotNull(location);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        ArtifactCacheLocationV1_0 that = (ArtifactCacheLocationV1_0) o;
        return size == that.size && Objects.equals(type, that.type) && Objects.equals(location, that.location);
    }

    @Override
    public int hashCode() {
        return Objects.hash(size, type, location);
    }

    @Override
    public String toString() {
        // The printed label is ArtifactCacheLocation_1_0 rather than the class name, and both
        // strings appear in single quotes.
        return "ArtifactCacheLocation_1_0{" +
            "size=" + size +
            ", type='" + type + '\'' +
            ", location='" + location + '\'' +
            '}';
    }
}
