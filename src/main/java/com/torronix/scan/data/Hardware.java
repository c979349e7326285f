/*
 * Immutable record of one hardware fact, the processor count, with equals and hashCode based on
 * that value alone.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.0")
public class Hardware implements ScanMarker {
    /**
     * Stored as given with no range check, so zero or negative counts are kept unchanged.
     */
    public final int numProcessors;

    @JsonCreator
    public Hardware(int numProcessors) {
        this.numProcessors = numProcessors;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        Hardware other = (Hardware)o;
        return this.numProcessors == other.numProcessors;
    }

    @Override
    public int hashCode() {
        // Objects.hash over a single int gives 31 + numProcessors, for example 35 for four
        // processors.
        return Objects.hash(this.numProcessors);
    }

    @Override
    public String toString() {
        return "MvnHardware_1_0{numProcessors=" + this.numProcessors + '}';
    }
}
