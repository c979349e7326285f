/*
 * Extends the selection-started event with a SelectionMode while keeping the inherited goal
 * execution id; tagged schema 3.3.1 and available since 1.18. Jackson builds it through the
 * annotated two-argument constructor, which passes the id to the superclass and stores only the
 * mode itself.
 */
package com.torronix.scan.model.test;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "1.18")
public class ModeTestSelectionStarted extends TestSelectionStarted {

    public final SelectionMode selectionMode;

    @JsonCreator
    public ModeTestSelectionStarted(@ScanParameterMarker long goalExecutionId, SelectionMode selectionMode) {
        super(goalExecutionId);
        // The mode is not null-checked, so a null mode is stored as given.
        this.selectionMode = selectionMode;
    }

    @Override
    public String toString() {
        return "MvnTestSelectionStarted_1_1{" +
                "selectionMode=" + selectionMode +
                ", goalExecutionId=" + goalExecutionId +
                '}';
    }

    @Override
    public boolean equals(@Nullable2 Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The getClass test above already requires the exact same class, so super.equals here only
        // adds the goal execution id comparison.
        if (!super.equals(o)) return false;
        ModeTestSelectionStarted that = (ModeTestSelectionStarted) o;
        // Enum constants are singletons, so == compares modes correctly and treats two nulls as
        // equal.
        return selectionMode == that.selectionMode;
    }

    @Override
    public int hashCode() {
        // Combines the inherited hash of the id with the mode, so an instance with a null mode
        // still hashes.
        return Objects.hash(super.hashCode(), selectionMode);
    }
}
