package com.torronix.scan.event.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

/**
 * Field-less start of an npm build; all instances are equal.
 */
public class NpmBuildStarted implements ScanMarker {

    @JsonCreator
    public NpmBuildStarted() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        // Every instance is equal to every other, so one constant hash keeps hashCode consistent
        // with equals.
        return 0;
    }

    @Override
    public String toString() {
        return "NpmBuildStarted_1_0{}";
    }
}
