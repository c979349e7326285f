/*
 * A processor count in a final int field, tagged with ScanMarker, with a Jackson creator
 * constructor. The value is stored unchecked, so zero or negative counts are kept.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * The number of processors of the machine the build ran on.
 */
public class PyHardware implements ScanMarker {

    public final int numProcessors;

    @JsonCreator
    public PyHardware(int numProcessors) {
        this.numProcessors = numProcessors;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PyHardware that = (PyHardware) o;
        // After the exact-class check, the count is compared as a plain int.
        return numProcessors == that.numProcessors;
    }

    @Override
    public int hashCode() {
        // With one argument, the hash is 31 + numProcessors, for example 39 for eight processors.
        return Objects.hash(numProcessors);
    }

    @Override
    public String toString() {
        return "PyHardware_1_0{" +
            "numProcessors=" + numProcessors +
            '}';
    }
}
