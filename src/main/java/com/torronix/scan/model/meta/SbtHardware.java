/*
 * Event carrying one final int, the processor count. It is set through the Jackson constructor and
 * used alone for equality, hashing and the text output.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * The build's hardware related statistics.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtHardware implements ScanMarker {
    /**
     * The number of processors available to the Java virtual machine.
     */
    public final int numProcessors;

    @JsonCreator
    public SbtHardware(int numProcessors) {
        // Any int is stored as given; the constructor does not check that the count is positive.
        this.numProcessors = numProcessors;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtHardware that = (SbtHardware) o;
        return numProcessors == that.numProcessors;
    }

    @Override
    public int hashCode() {
        // For a count of 8, Objects.hash returns 31 + 8 = 39.
        return Objects.hash(numProcessors);
    }

    @Override
    public String toString() {
        return "SbtHardware_1_0{" +
            "numProcessors=" + numProcessors +
            '}';
    }
}
