/*
 * Field-less marker event built by Jackson through the no-argument constructor.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

/**
 * Field-less start of the build; all instances are equal.
 */
public class BuildStartedV1_0 implements ScanMarker {

    @JsonCreator
    public BuildStartedV1_0() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Any instance of exactly this class equals any other, so the constant hashCode of 0 stays
        // consistent with equals.
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "BuildStarted_1_0{}";
    }
}
