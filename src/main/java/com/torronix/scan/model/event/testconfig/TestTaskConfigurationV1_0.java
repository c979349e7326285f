/*
 * Immutable test task configuration of a long heap size and two int settings, built by Jackson
 * through the annotated constructor; all three values decide equality and hashing, in declaration
 * order.
 */
package com.torronix.scan.model.event.testconfig;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * The configuration of a test task: its maximum heap size, its maximum parallel forks and after how many tests it forks.
 */
public class TestTaskConfigurationV1_0 implements ScanMarker {

    public final long maxHeapSize;

    public final int maxParallelForks;

    public final int forkEvery;

    @JsonCreator
    public TestTaskConfigurationV1_0(long maxHeapSize, int maxParallelForks, int forkEvery) {
        this.maxHeapSize = maxHeapSize;
        this.maxParallelForks = maxParallelForks;
        // None of the values is range-checked, so zero or negative settings are stored as given.
        this.forkEvery = forkEvery;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TestTaskConfigurationV1_0 other = (TestTaskConfigurationV1_0) o;
        // All three primitives compare with ==, so two configurations differing only in forkEvery
        // are not equal.
        return maxHeapSize == other.maxHeapSize && maxParallelForks == other.maxParallelForks && forkEvery == other.forkEvery;
    }

    @Override
    public int hashCode() {
        // An all-zero configuration hashes to 31*31*31=29791; raising forkEvery to 1 gives 29792.
        return Objects.hash(maxHeapSize, maxParallelForks, forkEvery);
    }

    @Override
    public String toString() {
        return "TestTaskConfigurationV1_0{maxHeapSize=" + maxHeapSize + ", maxParallelForks=" + maxParallelForks + ", forkEvery=" + forkEvery + '}';
    }
}
