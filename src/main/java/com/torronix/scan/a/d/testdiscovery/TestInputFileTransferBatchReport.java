/*
 * Immutable report on a batch of test input file transfers, with the same fields and equality
 * rules as TestInputFileTransferBatchFinished. The getClass check keeps a report unequal to a
 * finished event even when all field values match.
 */
package com.torronix.scan.a.d.testdiscovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.data.SchemaVersion;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion("3.3.1")
@VersionRange(since = "1.18")
public class TestInputFileTransferBatchReport implements ScanMarker {
    public final long goalExecutionId;
    public final long id;
    public final List<TestFileTransfer> transfers;

    @JsonCreator
    public TestInputFileTransferBatchReport(
        @ScanParameterMarker long goalExecutionId,
        long id,
        List<TestFileTransfer> transfers
    ) {
        this.goalExecutionId = goalExecutionId;
        this.id = id;
        this.transfers = checkNotNull(transfers);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestInputFileTransferBatchReport that = (TestInputFileTransferBatchReport) o;
        // The two ids are compared first as primitives. The transfers list is then compared
        // element by element in order, so [a, b] and [b, a] differ.
        return goalExecutionId == that.goalExecutionId &&
            id == that.id &&
            Objects.equals(transfers, that.transfers);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the two longs with the list's order-dependent hash, so each
        // transfer's path, duration and size feed into the result.
        return Objects.hash(goalExecutionId, id, transfers);
    }

    @Override
    public String toString() {
        return "MvnTestInputFileTransferBatchFinished_1_0{" +
            "goalExecutionId=" + goalExecutionId +
            ", id=" + id +
            ", transfers=" + transfers +
            '}';
    }
}
