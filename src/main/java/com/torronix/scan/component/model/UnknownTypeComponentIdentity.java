/*
 * Component identity for a kind that has no dedicated type, adding an optional variant index to
 * the display and class names kept by UnknownTypeComponentIdentity_1_1. Equality and hashing layer
 * the index on top of the parent's versions.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "3.2")
public class UnknownTypeComponentIdentity extends UnknownTypeComponentIdentity_1_1 {

    @Nullable2(description = "When the identity is not variant-specific")
    public final Integer variantIdx;

    @JsonCreator
    public UnknownTypeComponentIdentity(
        String displayName,
        String className,
        @Nullable2 Integer variantIdx
    ) {
        super(displayName, className);
        this.variantIdx = variantIdx;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent's equals must accept first, so two identities match only if their names agree
        // and their variant indexes are both equal or both null.
        if (!super.equals(o)) return false;
        UnknownTypeComponentIdentity that = (UnknownTypeComponentIdentity) o;
        return Objects.equals(variantIdx, that.variantIdx);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), variantIdx);
    }

    @Override
    public String toString() {
        return "UnknownTypeComponentIdentity_1_2" + "{" +
            "variantIdx=" + variantIdx +
            ", variant=" + variant +
            ", displayName='" + displayName + '\'' +
            ", className='" + className + '\'' +
            '}';
    }

}
