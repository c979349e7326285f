package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * The build's memory related statistics.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtBasicMemoryStats implements ScanMarker {
    /**
     * The maximum amount of memory that the virtual machine will attempt to use, measured in bytes.
     *
     */
    public final long max;

    /**
     * Jackson builds instances here from the recorded byte count.
     */
    @JsonCreator
    public SbtBasicMemoryStats(long max) {
        // No range check is made, so zero or negative values pass unchanged into equality, hashing
        // and toString.
        this.max = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtBasicMemoryStats that = (SbtBasicMemoryStats) o;
        return max == that.max;
    }

    @Override
    public int hashCode() {
        return Objects.hash(max);
    }

    @Override
    public String toString() {
        return "SbtBasicMemoryStats_1_0{" +
            "max=" + max +
            '}';
    }
}
