/*
 * Unknown-type identity for the 2.4 to 3.1 range that adds an optional long variant to the display
 * name and class name inherited from UnknownTypeComponentIdentity_1_0. A public Jackson creator
 * takes the variant, and a protected constructor leaves it null for subclasses. Equality and
 * hashing delegate to the parent first.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "2.4", until = "3.1")
public class UnknownTypeComponentIdentity_1_1 extends UnknownTypeComponentIdentity_1_0 {

    /**
     * When the identity is not variant-specific, or in version 1.2
     */
    public final @Nullable2(reason = "When the identity is not variant-specific, or in version 1.2") Long variant;

    /**
     * Jackson builds instances through this constructor; variant may be null.
     */
    @JsonCreator
    public UnknownTypeComponentIdentity_1_1(String displayName, String className, @Nullable2 @ScanParameterMarker Long variant) {
        super(displayName, className);
        this.variant = variant;
    }

    /**
     * For subclasses that carry no long variant; the field is set to null explicitly because it is
     * final.
     */
    protected UnknownTypeComponentIdentity_1_1(String displayName, String className) {
        super(displayName, className);
        this.variant = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps instances of this class and of any subclass from equaling
        // each other.
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals compares the inherited displayName and className before variant is checked.
        if (!super.equals(o)) return false;
        UnknownTypeComponentIdentity_1_1 that = (UnknownTypeComponentIdentity_1_1) o;
        return Objects.equals(variant, that.variant);
    }

    @Override
    public int hashCode() {
        // The parent hash is the first element: for a parent hash of 4 and a null variant, 31 *
        // (31 + 4) + 0 = 1085.
        return Objects.hash(super.hashCode(), variant);
    }

    @Override
    public String toString() {
        return "UnknownTypeComponentIdentity_1_1{" +
                "variant=" + variant +
                ", displayName='" + displayName + '\'' +
                ", className='" + className + '\'' +
                '}';
    }
}
