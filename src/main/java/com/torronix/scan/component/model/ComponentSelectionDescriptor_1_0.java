/*
 * Immutable value that pairs a required cause string with an optional description, built from JSON
 * through its annotated constructor and compared on both fields.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "2.4")
public class ComponentSelectionDescriptor_1_0 {
    public final String cause;
    /**
     * when no description is available
     */
    public final @Nullable2(reason = "when no description is available") String description;

    @JsonCreator
    public ComponentSelectionDescriptor_1_0(String cause, @Nullable2 String description) {
        // cause goes through Preconditions2.checkNotNull, while description is stored as given;
        // equals and hashCode call methods on cause directly, so they rely on it being non-null.
        this.cause = Preconditions2.checkNotNull(cause);
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ComponentSelectionDescriptor_1_0 that = (ComponentSelectionDescriptor_1_0) o;
        if (!cause.equals(that.cause)) return false;
        // Null-aware comparison: two null descriptions are equal, and a null never equals a
        // non-null.
        return description != null ? description.equals(that.description) : that.description == null;

    }

    @Override
    public int hashCode() {
        int result = cause.hashCode();
        // Standard 31-multiplier mix, with a null description counting as 0; for example, cause
        // "a" (hash 97) with no description gives 31 * 97 = 3007.
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ComponentSelectionDescriptor_1_0{" +
                "cause=" + cause +
                ", description=" + description +
                '}';
    }
}
