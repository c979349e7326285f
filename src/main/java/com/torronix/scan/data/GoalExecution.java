/*
 * Immutable goal execution event holding an id, a name and a path. None of the fields is
 * null-checked, and equality needs all three to match.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A goal execution: its id, its name and its path.
 */
public class GoalExecution implements ScanMarker {

    public final long id;

    public final String name;

    public final String path;

    @JsonCreator
    public GoalExecution(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GoalExecution other = (GoalExecution) o;
        // The same id with a different path counts as a different execution. A null name or path
        // is equal only to another null.
        return id == other.id && Objects.equals(name, other.name) && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, path);
    }

    @Override
    public String toString() {
        return "GoalExecution{id=" + id + ", name='" + name + '\'' + ", path='" + path + '\'' + '}';
    }
}
