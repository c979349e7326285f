/*
 * Immutable aggregate of collection callback executions: a duration plus during and owner
 * references that may be left out. A null during or owner stands for the immediately preceding
 * execution's value, so a list of these must be read in order, carrying the last value forward.
 */
package com.torronix.scan.model.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "2.2")
public class CollectionCallbackExecutionAggregate {

    @Nullable2(description = "when the same as the immediately preceding execution's during")
    public final Integer during;

    @Nullable2(description = "when the same as the immediately preceding execution's owner")
    public final Integer owner;

    public final long duration;

    @JsonCreator
    public CollectionCallbackExecutionAggregate(
        @Nullable2 Integer during,
        @Nullable2 Integer owner,
        long duration
    ) {
        this.during = during;
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CollectionCallbackExecutionAggregate that = (CollectionCallbackExecutionAggregate) o;
        // Equality compares the stored nulls, not the values they stand for, so an omitted owner
        // never equals an explicit one with the same id.
        return duration == that.duration &&
            Objects.equals(during, that.during) &&
            Objects.equals(owner, that.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(during, owner, duration);
    }

    @Override
    public String toString() {
        return "CollectionCallbackExecutionAggregate_1_0" + "{" +
            "during=" + during +
            ", owner=" + owner +
            ", duration=" + duration +
            '}';
    }

}
