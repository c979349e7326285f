package com.torronix.scan.a.d.process;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The samples list holds byte arrays, so equals and hashCode compare the array contents rather
 * than the array instances.
 */
public class IndexedResourceUsage {
    public final List<List<Integer>> indices;
    public final List<byte[]> samples;
    public final long maxValue;

    @JsonCreator
    public IndexedResourceUsage(List<List<Integer>> indices, List<byte[]> samples, long max) {
        this.indices = checkNotNull(indices);
        this.samples = checkNotNull(samples);
        this.maxValue = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IndexedResourceUsage that = (IndexedResourceUsage) o;
        return maxValue == that.maxValue &&
            Objects.equals(indices, that.indices) &&
            Arrays.deepEquals(samples.toArray(), that.samples.toArray());
    }

    @Override
    public int hashCode() {
        // The hash uses the array contents for the samples entries, the same as equals.
        int result = Objects.hash(indices, Arrays.deepHashCode(samples.toArray()));
        result = 31 * result + Long.hashCode(maxValue);
        return result;
    }

    @Override
    public String toString() {
        return "MvnResourceUsageIndexedNormalizedSamples_1_0{" +
            "indices=" + indices +
            ", samples=" + Arrays.deepToString(samples.toArray()) +
            ", max=" + maxValue +
            '}';
    }
}
