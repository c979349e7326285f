/*
 * A ScanMarker that holds a long id and a list of label strings, built by Jackson through its
 * constructor. Equality and the hash are by value over both fields.
 */
package com.torronix.scan.bazel.event.file;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A path prefix: its id, by which files refer to it, and its labels.
 */
public class LabeledEvent implements ScanMarker {

    public final long id;
    public final List<String> labels;

    @JsonCreator
    public LabeledEvent(long id, List<String> labels) {
        this.id = id;
        // The list that checkNotNull returns is stored as the field.
        this.labels = checkNotNull(labels);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LabeledEvent that = (LabeledEvent) o;
        // Objects.equals defers to List.equals, which compares the labels element by element in
        // order, so the same labels in another order are not equal.
        return id == that.id &&
            Objects.equals(labels, that.labels);
    }

    @Override
    public int hashCode() {
        // The list's own hash goes into the result, so it follows its elements.
        return Objects.hash(id, labels);
    }

    @Override
    public String toString() {
        return "BzlFilePathPrefix_1_0{" +
            "id=" + id +
            ", labels=" + labels +
            '}';
    }
}
