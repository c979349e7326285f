/*
 * Adds a nullable selection-reason ordinal to the six-field test-start record. Construction passes
 * the six shared arguments to SixFieldData and keeps the ordinal here. Equality and hashing first
 * defer to the parent and then fold in the ordinal, so the two stay consistent with each other.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@MinimumVersion(value = "2.5")
@VersionRange(since = "3.10", until = "3.12")
public class SevenFieldData extends SixFieldData {
    @Nullable2(reason = "if the test unit is not subject to selection (e.g. test methods)")
    public final Integer testSelectionReasonOrdinal;

    @JsonCreator
    public SevenFieldData(
        @ScanParameterMarker long task,
        @ScanParameterMarker long id,
        @Nullable2 Long parent,
        String name,
        @Nullable2 String className,
        boolean suite,
        @Nullable2 Integer testSelectionReasonOrdinal
    ) {
        super(task, id, parent, name, className, suite);
        this.testSelectionReasonOrdinal = testSelectionReasonOrdinal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals runs after the exact-class check, so the parent's own class check sees the
        // same runtime class and only the shared fields decide its answer.
        if (!super.equals(o)) return false;
        SevenFieldData that = (SevenFieldData) o;
        return Objects.equals(testSelectionReasonOrdinal, that.testSelectionReasonOrdinal);
    }

    @Override
    public int hashCode() {
        // Objects.hash treats a null ordinal as 0, so a null ordinal and an ordinal of 0 hash
        // alike, while equals still tells them apart.
        return Objects.hash(super.hashCode(), testSelectionReasonOrdinal);
    }

    @Override
    public String toString() {
        return "TestStarted_1_1{" +
            "task=" + taskId +
            ", id=" + testId +
            ", parent=" + parentId +
            ", name='" + name + '\'' +
            ", className='" + className + '\'' +
            ", suite=" + suite +
            ", testSelectionReasonOrdinal=" + testSelectionReasonOrdinal +
            '}';
    }
}
