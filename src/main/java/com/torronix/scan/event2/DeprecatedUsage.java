/*
 * Immutable record of one deprecated usage seen during a scan: a required long notice, an optional
 * Long stack trace reference, optional advice text and an optional LogicalOwner. Value semantics
 * come from equals and hashCode over all four fields, where a null field matches only another
 * null.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.buildlogic.LogicalOwner;

@VersionInfo(since = "4.10")
@SchemaVersion(added = "1.16", changed = "2.1")
public class DeprecatedUsage implements ScanMarker {

    /**
     * Primitive, so unlike the other three fields it is always present and needs no null handling.
     */
    public final long notice;

    @Nullable2(description = "when build scan plugin >= 2.2")
    public final Long stackTrace;

    @Nullable2(description = "when no advice specific to this usage is available")
    public final String contextualAdvice;

    @Nullable2(description = "when no logical owner can be determined")
    public final LogicalOwner owner;

    @JsonCreator
    public DeprecatedUsage(@ScanParameterMarker long notice, @Nullable2 @ScanParameterMarker Long stackTrace, @Nullable2 String contextualAdvice, @Nullable2 LogicalOwner owner) {
        this.notice = notice;
        this.stackTrace = stackTrace;
        this.contextualAdvice = contextualAdvice;
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeprecatedUsage other = (DeprecatedUsage) o;

        if (notice != other.notice) return false;
        // Each nullable field is compared null-safely: two nulls match, while a null and a value
        // do not.
        if (stackTrace != null ? !stackTrace.equals(other.stackTrace) : other.stackTrace != null) return false;
        if (contextualAdvice != null ? !contextualAdvice.equals(other.contextualAdvice) : other.contextualAdvice != null) return false;
        return owner != null ? owner.equals(other.owner) : other.owner == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit notice into 32 bits by XOR of its two halves, then mixes in each field
        // with factor 31; with notice 5 and all other fields null the result is 5 * 31 * 31 * 31 =
        // 148955.
        int result = (int) (notice ^ (notice >>> 32));
        result = 31 * result + (stackTrace != null ? stackTrace.hashCode() : 0);
        result = 31 * result + (contextualAdvice != null ? contextualAdvice.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeprecatedUsage_1_0{" +
                "notice=" + notice +
                ", stackTrace=" + stackTrace +
                ", contextualAdvice='" + contextualAdvice + '\'' +
                ", owner=" + owner +
                '}';
    }
}
