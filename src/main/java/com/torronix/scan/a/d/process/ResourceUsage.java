/*
 * Holds a byte array of samples together with a long maximum, with equality based on the array
 * contents rather than the array reference.
 */
package com.torronix.scan.a.d.process;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

public class ResourceUsage {
    public final byte[] samples;
    public final long maxValue;

    @JsonCreator
    public ResourceUsage(byte[] samples, long max) {
        this.samples = checkNotNull(samples);
        this.maxValue = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResourceUsage that = (ResourceUsage) o;
        return maxValue == that.maxValue &&
            Arrays.equals(samples, that.samples);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes the bytes in order. For samples {1, 2} and max 0 it gives
        // 31*(31+1)+2 = 994, then 31*994 + 0 = 30814.
        int result = Arrays.hashCode(samples);
        result = 31 * result + Long.hashCode(maxValue);
        return result;
    }

    @Override
    public String toString() {
        return "MvnResourceUsageNormalizedSamples_1_0{" +
            "samples=" + Arrays.toString(samples) +
            ", max=" + maxValue +
            '}';
    }
}
