/*
 * Integer-reference counterpart of Variant1_0, holding a display name and lists of attribute and
 * capability references under the same non-null rule. It stands alone rather than extending
 * Variant1_0, and the exact-class check in equals means instances of the two never compare equal.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.List;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@VersionRange(since = "3.2")
@VersionInfo(since = "5.6")
public class Variant2_0 {

    public final String displayName;
    public final List<Integer> attributes;
    public final List<Integer> capabilities;

    @JsonCreator
    public Variant2_0(String displayName, List<Integer> attributes, List<Integer> capabilities) {
        // Each value passes through checkNotNull, which lets equals and hashCode dereference the
        // fields directly.
        this.displayName = checkNotNull(displayName);
        this.attributes = checkNotNull(attributes);
        this.capabilities = checkNotNull(capabilities);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Variant2_0 variant2 = (Variant2_0) o;

        if (!displayName.equals(variant2.displayName)) return false;
        if (!attributes.equals(variant2.attributes)) return false;
        return capabilities.equals(variant2.capabilities);
    }

    @Override
    public int hashCode() {
        // Fold of the three field hashes with multiplier 31. With the name "a" and two empty
        // lists, whose hash is 1 each, the steps give 97, 3008 and 93249.
        int result = displayName.hashCode();
        result = 31 * result + attributes.hashCode();
        result = 31 * result + capabilities.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Variant_2_0{" +
            "displayName='" + displayName + '\'' +
            ", attributes=" + attributes +
            ", capabilities=" + capabilities +
            '}';
    }
}
