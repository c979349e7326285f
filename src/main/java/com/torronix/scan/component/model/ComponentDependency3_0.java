/*
 * Standalone dependency edge for the newest layout, holding Integer references where the 2_x
 * classes use Long, plus the reason, attribute and capability lists and a constraint flag. It does
 * not extend the earlier classes and has no single attemptedReason field. Jackson builds it
 * through the seven-argument constructor, and equals, hashCode and toString each cover all seven
 * fields.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.List;

import static com.torronix.enterprise.java.Preconditions2.copyOfNullable;

@VersionRange(since = "3.2")
public class ComponentDependency3_0 {

    @Nullable2(description = "when requested is not different to selected or attempted")
    public final Integer requested;

    @Nullable2(description = "when the resolution fails")
    public final Integer to;

    @Nullable2(description = "when the resolution fails")
    public final Integer attempted;


    @Nullable2(description = "when the resolution succeeds or if the attempted was expected")
    public final List<Integer> attemptedReasons;

    @VersionInfo(since = "5.6")
    @Nullable2(description = "For Gradle < 5.6")
    public final List<Integer> attributes;

    @VersionInfo(since = "5.6")
    @Nullable2(description = "For Gradle < 5.6")
    public final List<Integer> capabilities;

    public final boolean constraint;

    @JsonCreator
    public ComponentDependency3_0(
        @Nullable2 Integer requested,
        @Nullable2 Integer to,
        @Nullable2 Integer attempted,

        @Nullable2 List<Integer> attemptedReasons,
        @Nullable2 List<Integer> attributes,
        @Nullable2 List<Integer> capabilities,
        boolean constraint
    ) {
        // The three references are stored as given, so any of them may be null; the annotations
        // name the resolution outcomes in which each one is absent.
        this.requested = requested;
        this.to = to;
        this.attempted = attempted;
        // Lists pass through copyOfNullable as in ComponentDependency2_1, keeping null for scans
        // that carry no attributes or capabilities.
        this.attemptedReasons = copyOfNullable(attemptedReasons);
        this.attributes = copyOfNullable(attributes);
        this.capabilities = copyOfNullable(capabilities);
        this.constraint = constraint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ComponentDependency3_0 that = (ComponentDependency3_0) o;

        // The primitive flag is compared first, a cheap test that rejects mismatches before any
        // list is walked. List equality is element by element in order, so the same ids in a
        // different order make two edges unequal.
        if (constraint != that.constraint) return false;
        if (attemptedReasons != null ? !attemptedReasons.equals(that.attemptedReasons) : that.attemptedReasons != null)
            return false;
        if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) return false;
        if (capabilities != null ? !capabilities.equals(that.capabilities) : that.capabilities != null) return false;
        if (requested != null ? !requested.equals(that.requested) : that.requested != null) return false;
        if (to != null ? !to.equals(that.to) : that.to != null) return false;
        return attempted != null ? attempted.equals(that.attempted) : that.attempted == null;
    }

    @Override
    public int hashCode() {
        // The fold starts from the lists rather than following declaration order; equal objects
        // still hash alike because both sides use the same order. With only constraint true and
        // the rest null, the steps give 0, 0, 0, 1, 31, 961 and 29791.
        int result = attemptedReasons != null ? attemptedReasons.hashCode() : 0;
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        result = 31 * result + (capabilities != null ? capabilities.hashCode() : 0);
        result = 31 * result + (constraint ? 1 : 0);
        result = 31 * result + (requested != null ? requested.hashCode() : 0);
        result = 31 * result + (to != null ? to.hashCode() : 0);
        result = 31 * result + (attempted != null ? attempted.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ComponentDependency_3_0{" +
            "attemptedReasons=" + attemptedReasons +
            ", attributes=" + attributes +
            ", capabilities=" + capabilities +
            ", constraint=" + constraint +
            ", requested=" + requested +
            ", to=" + to +
            ", attempted=" + attempted +
            '}';
    }
}
