/*
 * Deprecated-usage record whose stack trace is given as a required list of Long fragments instead
 * of the single optional Long that its parent holds.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.buildlogic.LogicalOwner;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.requireNonNull;

@VersionInfo(since = "4.10")
@SchemaVersion(added = "2.2")
public class DeprecatedUsageWithFragments extends DeprecatedUsage {

    public final List<Long> stackTraceFragments;

    @JsonCreator
    public DeprecatedUsageWithFragments(@ScanParameterMarker long notice, @ScanParameterMarker List<Long> stackTraceFragments, @Nullable2 String contextualAdvice, @Nullable2 LogicalOwner owner) {
        // The inherited stackTrace is always null here, so it never helps tell two instances
        // apart; the fragments list does that job instead.
        super(notice, null, contextualAdvice, owner);
        this.stackTraceFragments = requireNonNull(stackTraceFragments);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Because of the getClass check, an instance never equals a plain DeprecatedUsage, even
        // when the inherited fields match.
        if (!super.equals(o)) return false;
        DeprecatedUsageWithFragments other = (DeprecatedUsageWithFragments) o;
        return Objects.equals(stackTraceFragments, other.stackTraceFragments);
    }

    @Override
    public int hashCode() {
        // Objects.hash(superHash, list) evaluates to 31 * (31 + superHash) + listHash.
        return Objects.hash(super.hashCode(), stackTraceFragments);
    }

    @Override
    public String toString() {
        return "DeprecatedUsage_1_1{" +
            "stackTraceFragments=" + stackTraceFragments +
            ", notice=" + notice +
            ", stackTrace=" + stackTrace +
            ", contextualAdvice='" + contextualAdvice + '\'' +
            ", owner=" + owner +
            '}';
    }
}
