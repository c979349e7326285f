/*
 * Immutable value holding one byte array of samples and a long max; equals, hashCode and toString
 * all read the array by content rather than by reference.
 */
package com.torronix.scan.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Arrays;

@JavaVersionSince("1.7.0")
@ApiVersion("1.1")
public class SbtNormalizedSamples {
    public final byte[] samples;
    public final long max;

    @JsonCreator
    public SbtNormalizedSamples(byte[] samples, long max) {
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

        SbtNormalizedSamples that = (SbtNormalizedSamples) o;
        // Arrays.equals compares element by element, so separately allocated arrays with the same
        // bytes are equal.
        return max == that.max && Arrays.equals(samples, that.samples);
    }

    @Override
    public int hashCode() {
        // Content hash that agrees with equals; an empty array hashes to 1, so with max 0 the
        // result is 31 * 1 + 0 = 31.
        int result = Arrays.hashCode(samples);
        result = 31 * result + Long.hashCode(max);
        return result;
    }

    @Override
    public String toString() {
        return "SbtResourceUsageNormalizedSamples_1_0{" +
                "samples=" + Arrays.toString(samples) +
                ", max=" + max +
                '}';
    }
}
