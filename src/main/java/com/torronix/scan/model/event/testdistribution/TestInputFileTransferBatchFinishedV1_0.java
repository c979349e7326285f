/*
 * Event of two long ids and a list of entries in final fields, built by Jackson through the
 * annotated constructor; ids and list together decide equality and hashing.
 */
package com.torronix.scan.model.event.testdistribution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.telemetry.testdistribution.ListItemData;

import java.util.List;
import java.util.Objects;

/**
 * A finished batch of test input file transfers: its id, the batch id and the entries.
 */
public class TestInputFileTransferBatchFinishedV1_0 implements ScanMarker {

    public final long id;

    public final long batchId;

    public final List<ListItemData> entries;

    @JsonCreator
    public TestInputFileTransferBatchFinishedV1_0(long id, long batchId, List<ListItemData> entries) {
        this.id = id;
        this.batchId = batchId;
        // The list is stored as passed without a null check, so later changes to it alter equals,
        // hashCode and toString.
        this.entries = entries;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TestInputFileTransferBatchFinishedV1_0 other = (TestInputFileTransferBatchFinishedV1_0) o;
        // Lists compare element by element in order, and a null list matches only another null
        // list.
        return id == other.id && batchId == other.batchId && Objects.equals(entries, other.entries);
    }

    @Override
    public int hashCode() {
        // An empty list adds 1 and a null list 0, so (0, 0, empty) gives 29792 and (0, 0, null)
        // gives 29791.
        return Objects.hash(id, batchId, entries);
    }

    @Override
    public String toString() {
        return "TestInputFileTransferBatchFinishedV1_0{id=" + id + ", batchId=" + batchId + ", entries=" + entries + '}';
    }
}
