/*
 * Extends the 2_0 edge with lists of reason, attribute and capability references and a constraint
 * flag. The constructor hands the three single references to the parent but always passes null for
 * the parent's attemptedReason, so in this layout the reasons live only in attemptedReasons.
 * equals and hashCode first defer to the parent's versions and then add the four new fields.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.List;

import static com.torronix.enterprise.java.Preconditions2.copyOfNullable;

@VersionRange(since = "2.4", until = "3.1")
public class ComponentDependency2_1 extends ComponentDependency2_0 {

    @Nullable2(description = "when the resolution succeeds or if the attempted was expected")
    public final List<Long> attemptedReasons;

    @VersionInfo(since = "5.6")
    @Nullable2(description = "For Gradle < 5.6")
    public final List<Long> attributes;

    @VersionInfo(since = "5.6")
    @Nullable2(description = "For Gradle < 5.6")
    public final List<Long> capabilities;

    public final boolean constraint;

    @JsonCreator
    public ComponentDependency2_1(
        @Nullable2 @ScanParameterMarker Long requested,
        @Nullable2 @ScanParameterMarker Long to,
        @Nullable2 @ScanParameterMarker Long attempted,

        @Nullable2 @ScanParameterMarker List<Long> attemptedReasons,
        @Nullable2 @ScanParameterMarker List<Long> attributes,
        @Nullable2 @ScanParameterMarker List<Long> capabilities,
        boolean constraint
    ) {
        // Passing null here means the inherited attemptedReason is null on every instance of this
        // class, and the parent's equals treats those nulls as equal.
        super(requested, to, attempted, null);
        // All three lists go through copyOfNullable, matching their nullable marking. For
        // attributes and capabilities, the annotation ties a null to scans from Gradle before 5.6.
        this.attemptedReasons = copyOfNullable(attemptedReasons);
        this.attributes = copyOfNullable(attributes);
        this.capabilities = copyOfNullable(capabilities);
        this.constraint = constraint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The exact-class check above runs first, so super.equals, which repeats that check, only
        // ever compares two objects of this class before the subclass fields are examined.
        if (!super.equals(o)) return false;

        ComponentDependency2_1 that = (ComponentDependency2_1) o;

        if (attemptedReasons != null ? !attemptedReasons.equals(that.attemptedReasons) : that.attemptedReasons != null)
            return false;
        if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) return false;
        if (capabilities != null ? !capabilities.equals(that.capabilities) : that.capabilities != null) return false;
        return constraint == that.constraint;
    }

    @Override
    public int hashCode() {
        // Seeds the fold with the parent's hash of the three references and the null reason. It
        // then mixes in the three lists, followed by the flag as 1 for true and 0 for false.
        int result = super.hashCode();
        result = 31 * result + (attemptedReasons != null ? attemptedReasons.hashCode() : 0);
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        result = 31 * result + (capabilities != null ? capabilities.hashCode() : 0);
        result = 31 * result + (constraint ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ComponentDependency_2_1{" +
            "attemptedReasons=" + attemptedReasons +
            ", attributes=" + attributes +
            ", capabilities=" + capabilities +
            ", constraint=" + constraint +
            ", requested=" + requested +
            ", to=" + to +
            ", attempted=" + attempted +
            ", attemptedReason=" + attemptedReason +
            '}';
    }
}
