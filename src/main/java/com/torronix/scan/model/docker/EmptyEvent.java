/*
 * Stateless event, built by Jackson through the empty constructor, whose instances of this exact
 * class are all equal.
 */
package com.torronix.scan.model.docker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

/**
 * Field-less event; all instances are equal.
 */
public class EmptyEvent implements ScanMarker {

    @JsonCreator
    public EmptyEvent() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Only the runtime class is compared, so the model.data class of the same simple name
        // never matches this one.
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyEvent{}";
    }
}
