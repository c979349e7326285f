/*
 * Immutable holder of the processor count reported for the build machine; equality, hashing and
 * the text form use only that count.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.9.0")
public class NpmHardware implements ScanMarker {

    /**
     * Stored as given; the constructor applies no range check, so zero or negative counts are
     * kept.
     */
    public final int numProcessors;

    @JsonCreator
    public NpmHardware(int numProcessors) {
        this.numProcessors = numProcessors;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmHardware other = (NpmHardware) o;
        return numProcessors == other.numProcessors;
    }

    @Override
    public int hashCode() {
        // The boxed Integer hashes to its own value, so 8 processors hash to 8.
        return Objects.hashCode(numProcessors);
    }

    @Override
    public String toString() {
        return "NpmHardware_1_0{numProcessors=" + numProcessors + '}';
    }

}
