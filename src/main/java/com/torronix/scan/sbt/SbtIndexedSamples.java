/*
 * Immutable value that pairs a list of integer lists (indices) with a list of byte-array samples
 * and a long max, with value-based equals, hashCode and toString. Byte arrays only compare by
 * reference, so every one of these methods turns samples into an array and uses the Arrays deep
 * helpers; this makes two instances built from equal content equal.
 */
package com.torronix.scan.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SbtIndexedSamples {
    public final List<List<Integer>> indices;
    public final List<byte[]> samples;
    public final long max;

    @JsonCreator
    public SbtIndexedSamples(List<List<Integer>> indices, List<byte[]> samples, long max) {
        this.indices = Preconditions2.checkNotNull(indices);
        this.samples = Preconditions2.checkNotNull(samples);
        this.max = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SbtIndexedSamples that = (SbtIndexedSamples) o;
        // List.equals would compare the byte[] elements by reference; deepEquals compares them by
        // content, so two lists that each hold a new {1, 2} array still match.
        return max == that.max &&
                Objects.equals(indices, that.indices) &&
                Arrays.deepEquals(samples.toArray(), that.samples.toArray());
    }

    @Override
    public int hashCode() {
        // The arrays are hashed by content, which matches the content rule in equals.
        int result = Objects.hash(indices, Arrays.deepHashCode(samples.toArray()));
        // max is folded in last with the usual 31 multiplier, the same field set that equals
        // checks.
        result = 31 * result + Long.hashCode(max);
        return result;
    }

    @Override
    public String toString() {
        return "SbtResourceUsageIndexedNormalizedSamples_1_0{" +
                "indices=" + indices +
                // List#toString for arrays invokes Object#toString, not Arrays#toString, that is why must use the latter.
                ", samples=" + Arrays.deepToString(samples.toArray()) +
                ", max=" + max +
                '}';
    }
}
