package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

/**
 * Field-less start of the task graph calculation; all instances of the same class are equal.
 */
public class EmptyEvent4 implements ScanMarker {

    @JsonCreator
    public EmptyEvent4() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // This uses getClass, not instanceof, so a subclass instance is never equal to this one.
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with every instance being equal.
        return 0;
    }

    @Override
    public String toString() {
        return "TaskGraphCalculationStarted_1_0{}";
    }
}
