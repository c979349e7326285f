/*
 * Immutable event marking the start of test selection for a goal execution, holding only its id;
 * tagged available from 1.14 until 1.17. ModeTestSelectionStarted extends it with a selection mode
 * and relies on this equals and hashCode for the id.
 */
package com.torronix.scan.model.test;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "1.14", until = "1.17")
public class TestSelectionStarted implements ScanMarker {
    public final long goalExecutionId;

    @JsonCreator
    public TestSelectionStarted(@ScanParameterMarker long goalExecutionId) {
        this.goalExecutionId = goalExecutionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps this base event from equaling a
        // ModeTestSelectionStarted with the same id, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        TestSelectionStarted that = (TestSelectionStarted) o;
        return goalExecutionId == that.goalExecutionId;
    }

    @Override
    public int hashCode() {
        // Objects.hash over the single id gives 31 + Long.hashCode(id), which the subclass folds
        // into its own hash.
        return Objects.hash(goalExecutionId);
    }

    @Override
    public String toString() {
        return "MvnTestSelectionStarted_1_0{" +
                "goalExecutionId=" + goalExecutionId +
                '}';
    }
}
