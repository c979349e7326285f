/*
 * Records a started test as a scan marker holding a time, an optional parent id, a name and a
 * kind, stored by the Jackson creator as passed. Equality and hashCode use all four fields, so two
 * starts with the same name at different times stay distinct.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A started test: its time, its parent, if any, its name and its kind.
 */
public class PyTestStarted implements ScanMarker {

    public final long timestamp;

    /**
     * Boxed so a start can have no parent; null means none, and equals compares it with
     * Objects.equals rather than ==.
     */
    public final Long parentId;

    public final String name;

    public final WorkUnitKind kind;

    @JsonCreator
    public PyTestStarted(long timestamp, Long parentId, String name, WorkUnitKind kind) {
        this.timestamp = timestamp;
        this.parentId = parentId;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PyTestStarted other = (PyTestStarted) o;
        return timestamp == other.timestamp && Objects.equals(parentId, other.parentId) && Objects.equals(name, other.name) && kind == other.kind;
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, parentId, name, kind);
    }

    @Override
    public String toString() {
        return "PyTestStarted_1_0{timestamp=" + timestamp + ", parentId=" + parentId + ", name='" + name + '\'' + ", kind=" + kind + '}';
    }
}
