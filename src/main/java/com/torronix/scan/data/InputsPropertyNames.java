/*
 * Immutable record naming a goal's properties under one id: value input names, file input names
 * and output names, the first two optional. Equality, hashing and the text form compare the three
 * lists by content.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.1")
public class InputsPropertyNames implements ScanMarker {
    public final long id;

    @Nullable2(description="if the goal has no value input properties")
    public final List<String> valueInputs;

    @Nullable2(description="if the goal has no file input properties")
    public final List<String> fileInputs;

    public final List<String> outputs;

    /**
     * The two input lists go through Preconditions2.nullable and outputs through
     * Preconditions2.nonNull. Per the annotations, an input list is null when the goal has no
     * properties of that kind.
     */
    @JsonCreator
    public InputsPropertyNames(@ScanParameterMarker long id, @Nullable2 List<String> valueInputs, @Nullable2 List<String> fileInputs, List<String> outputs) {
        this.id = id;
        this.valueInputs = Preconditions2.nullable(valueInputs);
        this.fileInputs = Preconditions2.nullable(fileInputs);
        this.outputs = Preconditions2.nonNull(outputs);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        InputsPropertyNames other = (InputsPropertyNames)o;
        // List comparison is ordered, so the same names in a different order make records unequal.
        // A null list only matches another null.
        return this.id == other.id && Objects.equals(this.valueInputs, other.valueInputs) && Objects.equals(this.fileInputs, other.fileInputs) && Objects.equals(this.outputs, other.outputs);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals; a null list contributes 0.
        return Objects.hash(this.id, this.valueInputs, this.fileInputs, this.outputs);
    }

    @Override
    public String toString() {
        return "MvnGoalInputsPropertyNames_1_0{id=" + this.id + ", valueInputs=" + this.valueInputs + ", fileInputs=" + this.fileInputs + ", outputs=" + this.outputs + '}';
    }
}
