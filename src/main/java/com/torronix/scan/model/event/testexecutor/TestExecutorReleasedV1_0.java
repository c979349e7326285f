/*
 * Immutable event of an id and an executor id, built by Jackson through the annotated constructor;
 * both longs decide equality and hashing.
 */
package com.torronix.scan.model.event.testexecutor;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A test executor was released: the id and the executor id.
 */
public class TestExecutorReleasedV1_0 implements ScanMarker {

    public final long id;

    public final long executorId;

    @JsonCreator
    public TestExecutorReleasedV1_0(long id, long executorId) {
        this.id = id;
        // Both values are stored as given; no relation between them is checked.
        this.executorId = executorId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TestExecutorReleasedV1_0 other = (TestExecutorReleasedV1_0) o;
        return id == other.id && executorId == other.executorId;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes both longs, so (7, 9) hashes to 31*(31+7)+9=1187.
        return Objects.hash(id, executorId);
    }

    @Override
    public String toString() {
        return "TestExecutorReleasedV1_0{id=" + id + ", executorId=" + executorId + '}';
    }
}
