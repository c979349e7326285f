/*
 * Adds a scope to the selection-start marker, passing the task id up to the superclass
 * constructor. Equality needs the exact same class, then the superclass's own equality, then the
 * same scope, and hashCode folds the superclass hash together with the scope to stay consistent
 * with that.
 */
package com.torronix.scan.testselection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * Adds the scope of the selection to the start of a selection run.
 */
public class LongEnumData extends TestSelectionStarted {

    public final TestSelectionScope scope;

    @JsonCreator
    public LongEnumData(@ScanParameterMarker long task, TestSelectionScope scope) {
        super(task);
        // The scope is stored without a null check; a null scope equals only another null scope.
        this.scope = scope;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        LongEnumData that = (LongEnumData) o;
        return scope == that.scope;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), scope);
    }

    @Override
    public String toString() {
        return "TestSelectionStarted_1_1{" +
            "task=" + taskId +
            ", scope=" + scope +
            '}';
    }
}
