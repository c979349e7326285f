/*
 * Holds nested integer index lists, a list of byte arrays and a maximum value, which Jackson
 * builds through the annotated constructor. Equality and hashing convert the byte-array list to an
 * array so the arrays are compared by content.
 */
package com.torronix.scan.telemetry.resource;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

public class TopProcesses {

    public final List<List<Integer>> indices;
    /**
     * A List of byte[] would compare its arrays by reference, which is why equals, hashCode and
     * toString first copy this list to an array.
     */
    public final List<byte[]> samples;
    public final long maxValue;

    @JsonCreator
    public TopProcesses(List<List<Integer>> indices, List<byte[]> samples, long max) {
        this.indices = checkNotNull(indices);
        this.samples = checkNotNull(samples);
        this.maxValue = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TopProcesses that = (TopProcesses) o;
        return maxValue == that.maxValue &&
                Objects.equals(indices, that.indices) &&
                Arrays.deepEquals(samples.toArray(), that.samples.toArray());
    }

    @Override
    public int hashCode() {
        // Uses the deep content hash of the samples to match deepEquals in equals, and wraps it
        // with indices in Objects.hash before maxValue is added.
        int result = Objects.hash(indices, Arrays.deepHashCode(samples.toArray()));
        return 31 * result + Long.hashCode(maxValue);
    }

    @Override
    public String toString() {
        return "ResourceUsageIndexedNormalizedSamples_1_0{" +
                "indices=" + indices +
                ", samples=" + Arrays.deepToString(samples.toArray()) +
                ", max=" + maxValue +
                '}';
    }
}
