/*
 * Immutable record of one resolved dependency edge in the oldest layout: the requested identity,
 * the selected component's integer id, the attempted identity with its selection reason, and the
 * failure tree. Jackson builds it through the five-argument constructor, which stores every
 * argument unchecked. Any field may therefore be null, and the annotation descriptions say in
 * which case. equals, hashCode and toString each walk the same five fields.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.event.cache.failure.ExceptionTree;

@VersionRange(since = "1.0", until = "1.2")
public final class ComponentDependency1_0 {
    @Nullable2(description = "when requested is not different to selected or attempted")
    public final ComponentIdentity requested;

    @Nullable2(description = "when the resolution fails")
    public final Integer componentId;

    @Nullable2(description = "when the resolution succeeds")
    public final ComponentIdentity attempted;

    @Nullable2(description = "when the resolution succeeds or if the attempted was expected")
    public final SelectionReason attemptedReason;

    @Nullable2(description = "when the resolution succeeds")
    public final ExceptionTree failure;

    @JsonCreator
    public ComponentDependency1_0(
        @Nullable2 ComponentIdentity requested,
        @Nullable2 Integer componentId,
        @Nullable2 ComponentIdentity attempted,
        @Nullable2 SelectionReason attemptedReason,
        @Nullable2 ExceptionTree failure
    ) {
        // No argument is validated; which nulls are legal depends on the resolution result
        // described on each field, not on anything enforced here.
        this.requested = requested;
        this.componentId = componentId;
        this.attempted = attempted;
        this.attemptedReason = attemptedReason;
        this.failure = failure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ComponentDependency1_0 that = (ComponentDependency1_0) o;

        // Each nullable field counts as equal when both sides are null, or when the left side is
        // non-null and its equals accepts the right side.
        if (requested != null ? !requested.equals(that.requested) : that.requested != null) return false;
        if (componentId != null ? !componentId.equals(that.componentId) : that.componentId != null) return false;
        if (attempted != null ? !attempted.equals(that.attempted) : that.attempted != null) return false;
        if (attemptedReason != that.attemptedReason) return false;
        if (failure != null ? !failure.equals(that.failure) : that.failure != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier fold with 0 for null fields, in the same order that equals
        // checks them. For example, requested null, componentId 7 and the rest null gives 0, then
        // 7, then 217, 6727 and 208537.
        int result = requested != null ? requested.hashCode() : 0;
        result = 31 * result + (componentId != null ? componentId.hashCode() : 0);
        result = 31 * result + (attempted != null ? attempted.hashCode() : 0);
        result = 31 * result + (attemptedReason != null ? attemptedReason.hashCode() : 0);
        result = 31 * result + (failure != null ? failure.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ComponentDependency_1_0{" +
            ", requested=" + requested +
            ", componentId=" + componentId +
            ", attempted=" + attempted +
            ", attemptedReason=" + attemptedReason +
            ", failure=" + failure +
            '}';
    }
}
