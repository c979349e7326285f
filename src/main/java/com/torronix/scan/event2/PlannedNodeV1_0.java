/*
 * Describes one planned node as an event id plus four lists of longs: a required dependencies list
 * and optional mustRunAfter, shouldRunAfter and finalizedBy lists. Equality, hashing and the
 * string form cover all five fields, so two nodes are equal only with the same id and lists that
 * match element for element.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Objects;

@GradleVersionRange(since = "8.1")
@PluginVersionRange(since = "3.13")
public class PlannedNodeV1_0 implements ScanMarker {

    public final long eventId;

    public final List<Long> dependencies;

    /**
     * The three ordering lists may be null, and a null list is not equal to an empty one, so a
     * node with mustRunAfter null and another with an empty mustRunAfter differ.
     */
    @Nullable2
    public final List<Long> mustRunAfter;

    @Nullable2
    public final List<Long> shouldRunAfter;

    @Nullable2
    public final List<Long> finalizedBy;

    @JsonCreator
    public PlannedNodeV1_0(
        @ScanParameterMarker long id,
        @ScanParameterMarker List<Long> dependencies,
        @ScanParameterMarker @Nullable2 List<Long> mustRunAfter,
        @ScanParameterMarker @Nullable2 List<Long> shouldRunAfter,
        @ScanParameterMarker @Nullable2 List<Long> finalizedBy
    ) {
        this.eventId = id;
        // Only dependencies goes through Preconditions2.checkNotNull; the three nullable lists are
        // stored as given.
        this.dependencies = Preconditions2.checkNotNull(dependencies);
        this.mustRunAfter = mustRunAfter;
        this.shouldRunAfter = shouldRunAfter;
        this.finalizedBy = finalizedBy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PlannedNodeV1_0 that = (PlannedNodeV1_0) o;
        // List equality depends on order: dependencies [1, 2] and [2, 1] make two otherwise
        // identical nodes unequal.
        return eventId == that.eventId
            && Objects.equals(dependencies, that.dependencies)
            && Objects.equals(mustRunAfter, that.mustRunAfter)
            && Objects.equals(shouldRunAfter, that.shouldRunAfter)
            && Objects.equals(finalizedBy, that.finalizedBy);
    }

    @Override
    public int hashCode() {
        // A null list contributes 0 to the hash while an empty list contributes 1 under the List
        // contract, which keeps the hash in line with the null-versus-empty distinction in equals.
        return Objects.hash(eventId, dependencies, mustRunAfter, shouldRunAfter, finalizedBy);
    }

    @Override
    public String toString() {
        return "PlannedNode_1_0{" +
            "id=" + eventId +
            ", dependencies=" + dependencies +
            ", mustRunAfter=" + mustRunAfter +
            ", shouldRunAfter=" + shouldRunAfter +
            ", finalizedBy=" + finalizedBy +
            '}';
    }

}
