/*
 * Marker event that carries no data.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

/**
 * Field-less event; all instances are equal.
 */
public class EmptyPayload implements ScanMarker {

    @JsonCreator
    public EmptyPayload() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Equality rests on the class alone, so an instance of a subclass never equals a plain
        // instance.
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals, because every instance of the class is equal to
        // every other.
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyPayload{}";
    }
}
