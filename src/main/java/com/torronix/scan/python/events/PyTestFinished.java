/*
 * Records a finished test as a scan marker holding a time, an outcome and a list of values, all
 * stored by the Jackson creator as passed. Equality and hashCode use the same three fields, which
 * keeps them consistent.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

/**
 * A finished test: its time, its outcome and the ids it names, if any.
 */
public class PyTestFinished implements ScanMarker {

    public final long timestamp;

    public final TestOutcome outcome;

    public final List<Long> values;

    @JsonCreator
    public PyTestFinished(long timestamp, TestOutcome outcome, List<Long> values) {
        this.timestamp = timestamp;
        this.outcome = outcome;
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PyTestFinished other = (PyTestFinished) o;
        // The enum outcome compares by reference, which is sound because each constant exists
        // once; a null list equals only another null list.
        return timestamp == other.timestamp && outcome == other.outcome && Objects.equals(values, other.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, outcome, values);
    }

    @Override
    public String toString() {
        return "PyTestFinished_1_0{timestamp=" + timestamp + ", outcome=" + outcome + ", values=" + values + '}';
    }
}
