/*
 * Module identity for the 2.4 to 3.1 range that adds an optional long variant to the group, module
 * and version inherited from ModuleComponentIdentity_1_0. It has two constructors: a public
 * Jackson creator that takes the variant, and a protected one that leaves it null, which
 * ModuleComponentIdentity_1_2 calls.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "2.4", until = "3.1")
public class ModuleComponentIdentity_1_1 extends ModuleComponentIdentity_1_0 {
    /**
     * When the identity is not variant-specific, or in version 1.2
     */
    public final @Nullable2(reason = "When the identity is not variant-specific, or in version 1.2") Long variant;

    /**
     * Jackson builds instances through this four-argument constructor; variant may be null.
     */
    @JsonCreator
    public ModuleComponentIdentity_1_1(String group, String module, String version, @Nullable2 @ScanParameterMarker Long variant) {
        super(group, module, version);
        this.variant = variant;
    }

    /**
     * Used by ModuleComponentIdentity_1_2, so variant is always null on that subclass.
     */
    protected ModuleComponentIdentity_1_1(String group, String module, String version) {
        super(group, module, version);
        this.variant = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps a 1_1 from ever equaling a 1_2 with the same group, module,
        // version and variant.
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals compares the inherited group, module and version before variant is checked.
        if (!super.equals(o)) return false;
        ModuleComponentIdentity_1_1 that = (ModuleComponentIdentity_1_1) o;
        return Objects.equals(variant, that.variant);
    }

    @Override
    public int hashCode() {
        // The parent hash is folded in as the first element: for a parent hash of 7 and a null
        // variant, 31 * (31 + 7) + 0 = 1178.
        return Objects.hash(super.hashCode(), variant);
    }

    @Override
    public String toString() {
        return "ModuleComponentIdentity_1_1{" +
                "variant=" + variant +
                ", group='" + group + '\'' +
                ", module='" + module + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
