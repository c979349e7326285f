/*
 * Records an id, a success flag, output groups, a list of action ids, and an optional failure id
 * and aspect; Jackson builds it through the annotated constructor. TargetCompletedWithTimeout
 * extends it, reusing this constructor and equals. Equality requires the exact same class and
 * compares every field, and the two nullable fields may be null on both sides.
 */
package com.torronix.scan.a.a.target;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.List;
import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0",label = "1.1")
public class TargetCompleted implements ScanMarker {
    public final long id;
    public final boolean success;
    public final List<OutputGroup> outputGroups;
    public final List<Long> actions;
    @Nullable2
    public final Long failureId;
    @Nullable2
    public final String aspect;

    @JsonCreator
    public TargetCompleted(
        @ScanParameterMarker long id,
        boolean success,
        List<OutputGroup> outputGroups,
        @ScanParameterMarker List<Long> actions,
        @Nullable2 Long failureId,
        @Nullable2 String aspect
    ) {
        this.id = id;
        this.success = success;
        this.outputGroups = Preconditions2.checkNotNull(outputGroups);
        // Both lists are stored as Preconditions2.checkNotNull returns them; failureId and aspect
        // are kept as given, including null.
        this.actions = Preconditions2.checkNotNull(actions);
        this.failureId = failureId;
        this.aspect = aspect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TargetCompleted that = (TargetCompleted) o;

        return id == that.id && success == that.success
               && Objects.equals(outputGroups, that.outputGroups)
               && Objects.equals(actions, that.actions)
               && Objects.equals(failureId, that.failureId)
               && Objects.equals(aspect, that.aspect);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the long and the boolean and gives 0 for null fields, in line with
        // the null-tolerant comparisons in equals.
        return Objects.hash(id, success, outputGroups, actions, failureId, aspect);
    }

    @Override
    public String toString() {
        // The text includes every field except aspect.
        return "BzlTargetCompleted_1_0{" +
            "id=" + id +
            ", success=" + success +
            ", outputGroups=" + outputGroups +
            ", actions=" + actions +
            ", failureId=" + failureId +
            '}';
    }
}
