/*
 * A long id and a TestStatus held in final fields and tagged with ScanMarker; the Jackson creator
 * stores status as given, so it may be null.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * An id and its status.
 */
public class OutcomeData implements ScanMarker {

    public final long id;

    public final TestStatus status;

    @JsonCreator
    public OutcomeData(long id, TestStatus status) {
        this.id = id;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OutcomeData other = (OutcomeData) o;
        // Enum constants are singletons, so == compares status correctly and also treats two null
        // statuses as equal.
        return id == other.id && status == other.status;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, status);
    }

    @Override
    public String toString() {
        return "OutcomeData{id=" + id + ", status=" + status + '}';
    }
}
