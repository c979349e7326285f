/*
 * Immutable value for an aborted event, made of an optional owner record, an int reason and an
 * optional description. The constructor validates these values and serves as Jackson's creator.
 */
package com.torronix.scan.meta.abort;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class AbortedEvent implements ScanMarker {

    @Nullable2
    public final EnumStringRecord owner;

    public final int reason;

    @Nullable2
    public final String description;

    @JsonCreator
    public AbortedEvent(@Nullable2 EnumStringRecord owner, int reason, @Nullable2 String description) {
        this.owner = owner;
        // The reason goes through Preconditions2.checkInt, and the description may be null but is checked
        // when present.
        this.reason = Preconditions2.checkInt(reason, "reason");
        this.description = Preconditions2.checkOptionalString(description, "description");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Both objects must be of exactly the same class, so a subclass instance never equals an
        // AbortedEvent.
        if (o == null || getClass() != o.getClass()) return false;
        AbortedEvent that = (AbortedEvent) o;
        // The primitive reason is compared first; owner and description go through the null-safe
        // Objects.equals, so two nulls match.
        if (reason != that.reason) return false;
        if (!Objects.equals(owner, that.owner)) return false;
        return Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        // A null owner or description adds 0, which keeps hashCode consistent with the null-safe
        // equals.
        int result = owner != null ? owner.hashCode() : 0;
        result = 31 * result + reason;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null.
        return "BzlAborted_1_0{" +
                "owner=" + owner+
                ", reason=" + reason +
                ", description='" + description + '\'' +
                '}';
    }

}
