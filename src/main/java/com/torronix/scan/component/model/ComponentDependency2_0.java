/*
 * Dependency edge in the second layout, where the requested, selected and attempted components are
 * Long references and the selection reason is an Integer rather than an object. Jackson fills it
 * through the constructor, which stores the four values unchecked. ComponentDependency2_1 extends
 * this class and passes null for attemptedReason. equals and hashCode combine all four fields in
 * declaration order.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.3", until = "2.3")
public class ComponentDependency2_0 {

    @Nullable2(description = "when requested is not different to selected or attempted")
    public final Long requested;

    @Nullable2(description = "when the resolution fails")
    public final Long to;

    @Nullable2(description = "when the resolution succeeds")
    public final Long attempted;

    @Nullable2(description = "when the resolution succeeds, if the attempted was expected or in ComponentDependency_2_1 or later")
    public final Integer attemptedReason;

    @JsonCreator
    public ComponentDependency2_0(
        @Nullable2 @ScanParameterMarker Long requested,
        @Nullable2 @ScanParameterMarker Long to,
        @Nullable2 @ScanParameterMarker Long attempted,
        @Nullable2 Integer attemptedReason
    ) {
        this.requested = requested;
        this.to = to;
        this.attempted = attempted;
        this.attemptedReason = attemptedReason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ComponentDependency2_0 that = (ComponentDependency2_0) o;

        if (requested != null ? !requested.equals(that.requested) : that.requested != null) return false;
        if (to != null ? !to.equals(that.to) : that.to != null) return false;
        if (attempted != null ? !attempted.equals(that.attempted) : that.attempted != null) return false;
        // The last comparison returns directly: two null reasons are equal, while a null and a
        // non-null reason are not.
        return attemptedReason != null ? attemptedReason.equals(that.attemptedReason) : that.attemptedReason == null;
    }

    @Override
    public int hashCode() {
        // Each Long contributes its own hashCode and null contributes 0. With only to set to 5,
        // the fold runs 0, 5, 155, 4805.
        int result = requested != null ? requested.hashCode() : 0;
        result = 31 * result + (to != null ? to.hashCode() : 0);
        result = 31 * result + (attempted != null ? attempted.hashCode() : 0);
        result = 31 * result + (attemptedReason != null ? attemptedReason.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ComponentDependency_2_0{" +
            "requested=" + requested +
            ", to=" + to +
            ", attempted=" + attempted +
            ", attemptedReason=" + attemptedReason +
            '}';
    }
}
