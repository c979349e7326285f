/*
 * A list of CheckpointEvent entries plus a completeness flag, with a Jackson creator constructor.
 * The list passes through checkNotNull but is kept by reference, not copied.
 */
package com.torronix.scan.model.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;

import java.util.List;
import java.util.Objects;

/**
 * Where a task is defined: the positions leading to the definition, and whether that list is complete.
 */
public class ListEvent {

    public final List<CheckpointEvent> checkpoints;

    public final boolean complete;

    @JsonCreator
    public ListEvent(List<CheckpointEvent> checkpoints, boolean complete) {
        this.checkpoints = Preconditions2.checkNotNull(checkpoints);
        this.complete = complete;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListEvent other = (ListEvent) o;
        // List equality is ordered and uses each CheckpointEvent's equals, so the same checkpoints
        // in another order make a different event; an empty list is allowed.
        return complete == other.complete && Objects.equals(checkpoints, other.checkpoints);
    }

    @Override
    public int hashCode() {
        return Objects.hash(checkpoints, complete);
    }

    @Override
    public String toString() {
        return "ListEvent{" +
            "checkpoints=" + checkpoints +
            ", complete=" + complete +
            '}';
    }

}
