/*
 * Holds the initial and maximum sizes of an event buffer, rejecting negative values and capping
 * the initial size at the maximum.
 */
package com.torronix.scan.format.stream;

import com.torronix.enterprise.java.Preconditions2;

public record BufferSize(
    int initial,
    int max
) {
    public static final int DEFAULT_INITIAL_SIZE = 261120;

    public BufferSize(int initial, int max) {
        Preconditions2.checkArgument(initial >= 0, () -> "initial must not be negative, was " + initial);
        Preconditions2.checkArgument(max >= 0, () -> "max must not be negative, was " + max);
        // Example: withMax(1000) keeps max 1000 and lowers the default initial size of 261120 to
        // 1000.
        this.initial = Math.min(initial, max);
        this.max = max;
    }

    public static BufferSize withMax(int max) {
        return new BufferSize(DEFAULT_INITIAL_SIZE, max);
    }
}
