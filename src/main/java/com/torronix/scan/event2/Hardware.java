/*
 * Records the processor count as an int, with equality and hashing on that value alone.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@VersionInfo(since = "2.0")
@SchemaVersion(added = "1.0")
public class Hardware implements ScanMarker {

    public final int numProcessors;

    @JsonCreator
    public Hardware(int numProcessors) {
        // Stored as given, so zero or negative counts are not rejected.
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
        Hardware other = (Hardware) o;
        return numProcessors == other.numProcessors;
    }

    @Override
    public int hashCode() {
        // Objects.hash gives 31 plus the count, so 4 processors hash to 35.
        return Objects.hash(numProcessors);
    }

    @Override
    public String toString() {
        return "Hardware_1_0{" +
                "numProcessors=" + numProcessors +
                '}';
    }
}
