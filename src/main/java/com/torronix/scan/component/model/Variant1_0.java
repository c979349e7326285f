/*
 * Immutable description of a component variant in the Long-reference layout: a display name plus
 * lists of attribute and capability references. Jackson builds it through the constructor, and
 * unlike the dependency classes, none of its fields is nullable.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.List;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@VersionRange(since = "2.4", until = "3.1")
@VersionInfo(since = "5.6")
public class Variant1_0 {
    public final String displayName;
    public final List<Long> attributes;
    public final List<Long> capabilities;

    @JsonCreator
    public Variant1_0(String displayName, @ScanParameterMarker List<Long> attributes, @ScanParameterMarker List<Long> capabilities) {
        // All three arguments go through checkNotNull and are stored as passed. equals and
        // hashCode then call the fields' own methods without null guards, relying on that check.
        this.displayName = checkNotNull(displayName);
        this.attributes = checkNotNull(attributes);
        this.capabilities = checkNotNull(capabilities);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Variant1_0 variant = (Variant1_0) o;

        // The lists compare element by element in order, as List.equals defines.
        if (!displayName.equals(variant.displayName)) return false;
        if (!attributes.equals(variant.attributes)) return false;
        return capabilities.equals(variant.capabilities);
    }

    @Override
    public int hashCode() {
        int result = displayName.hashCode();
        result = 31 * result + attributes.hashCode();
        result = 31 * result + capabilities.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Variant_1_0{" +
            "displayName=" + displayName +
            ", attributes=" + attributes +
            ", capabilities=" + capabilities +
            '}';
    }
}
