/*
 * Field-less marker event built by Jackson through the no-argument constructor.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

/**
 * Field-less event: the execution phase started; all instances are equal.
 */
public class EmptyEvent2 implements ScanMarker {

    @JsonCreator
    public EmptyEvent2() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // The printed label is ExecutionPhaseStarted_1_0, not the class name, so logs show that
        // text for this event.
        return "ExecutionPhaseStarted_1_0{}";
    }
}
