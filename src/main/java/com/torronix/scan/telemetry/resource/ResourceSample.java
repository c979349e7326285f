/*
 * Pairs a byte array of samples with a maximum value. Equality and hashing compare the array by
 * content, not by reference.
 */
package com.torronix.scan.telemetry.resource;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

public class ResourceSample {
    public final byte[] samples;
    public final long maxValue;

    @JsonCreator
    public ResourceSample(byte[] samples, long max) {
        // Only the array is checked; max is stored as given, with no check against the sample
        // bytes.
        this.samples = checkNotNull(samples);
        this.maxValue = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResourceSample that = (ResourceSample) o;
        // Arrays.equals compares the bytes element by element. The equals method of byte[] itself
        // would only match the same array object.
        return maxValue == that.maxValue &&
                Arrays.equals(samples, that.samples);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes the contents, so equal arrays give equal hashes, as equals
        // requires.
        int result = Arrays.hashCode(samples);
        return 31 * result + Long.hashCode(maxValue);
    }

    @Override
    public String toString() {
        return "ResourceUsageNormalizedSamples_1_0{" +
                "samples=" + Arrays.toString(samples) +
                ", max=" + maxValue +
                '}';
    }
}
