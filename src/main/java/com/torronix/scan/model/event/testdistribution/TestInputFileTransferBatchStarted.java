/*
 * Immutable event pairing a goal execution id with its own id, built by Jackson through the
 * annotated constructor; both ids decide equality and hashing.
 */
package com.torronix.scan.model.event.testdistribution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A started batch of test input file transfers: the goal execution id and its id.
 */
public class TestInputFileTransferBatchStarted implements ScanMarker {

    public final long goalExecutionId;

    public final long id;

    @JsonCreator
    public TestInputFileTransferBatchStarted(long goalExecutionId, long id) {
        this.goalExecutionId = goalExecutionId;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TestInputFileTransferBatchStarted other = (TestInputFileTransferBatchStarted) o;
        // Both ids must match, so two batches of the same goal execution with different ids are
        // distinct.
        return goalExecutionId == other.goalExecutionId && id == other.id;
    }

    @Override
    public int hashCode() {
        // Order counts: (1, 2) hashes to 994 and (2, 1) to 1024, so these swapped ids do not
        // collide.
        return Objects.hash(goalExecutionId, id);
    }

    @Override
    public String toString() {
        return "TestInputFileTransferBatchStarted{goalExecutionId=" + goalExecutionId + ", id=" + id + '}';
    }
}
