/*
 * Immutable event of a long, an int and a boolean, built by Jackson through the annotated
 * constructor; equality requires all three to match.
 */
package com.torronix.scan.model.event.test;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A long, an int and a flag.
 */
public class TestExecutionSummary implements ScanMarker {

    public final long first;

    public final int second;

    public final boolean third;

    @JsonCreator
    public TestExecutionSummary(long first, int second, boolean third) {
        this.first = first;
        this.second = second;
        // third is a primitive boolean, so it can never hold null.
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TestExecutionSummary other = (TestExecutionSummary) o;
        return first == other.first && second == other.second && third == other.third;
    }

    @Override
    public int hashCode() {
        // The boolean contributes 1231 for true or 1237 for false, so (1, 2, true) hashes to
        // 30814+1231=32045.
        return Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        return "TestExecutionSummary{first=" + first + ", second=" + second + ", third=" + third + '}';
    }
}
