/*
 * Scan event holding two lists, participants and executions, each typed with a wildcard bound.
 * Both pass through copyOfNullable in the constructor. Equality and hashing use both lists in that
 * order.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.model.execution.CollectionCallbackExecutionAggregate;
import com.torronix.scan.event.types.execution.CollectionCallbackParticipant;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.copyOfNullable;

@SinceVersion("5.1")
@VersionRange(since = "2.2")
public class CollectionCallbackData implements ScanMarker {
    /**
     * The upper-bounded wildcards let callers pass lists of any subtype of the element type. Code
     * reading the field can get elements only as the bound type and cannot add elements through
     * this reference.
     */
    public final List<? extends CollectionCallbackParticipant> participants;
    public final List<? extends CollectionCallbackExecutionAggregate> executions;

    @JsonCreator
    public CollectionCallbackData(List<? extends CollectionCallbackParticipant> participants, List<? extends CollectionCallbackExecutionAggregate> executions) {
        // Each list is passed separately, so one of them being null does not affect how the other
        // is stored.
        this.participants = copyOfNullable(participants);
        this.executions = copyOfNullable(executions);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        CollectionCallbackData that = (CollectionCallbackData) o;

        // Both lists must be equal element by element and in order; equal lists whose elements are
        // different subtypes still match if the elements' own equals says so.
        return Objects.equals(participants, that.participants)
            && Objects.equals(executions, that.executions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(participants, executions);
    }

    @Override
    public String toString() {
        return "CollectionCallbackData_1_0{" +
            "participants=" + participants +
            ", executions=" + executions +
            '}';
    }
}
