/*
 * Module identity for the 3.2 range onward that carries an optional int variantIdx in place of the
 * long variant. It builds through the protected parent constructor, so the inherited variant is
 * always null.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "3.2")
public class ModuleComponentIdentity_1_2 extends ModuleComponentIdentity_1_1 {
    /**
     * When the identity is not variant-specific
     */
    public final @Nullable2(reason = "When the identity is not variant-specific") Integer variantIdx;

    @JsonCreator
    public ModuleComponentIdentity_1_2(String group, String module, String version, @Nullable2 Integer variantIdx) {
        // This call reaches the protected three-argument ModuleComponentIdentity_1_1 constructor,
        // which sets variant to null.
        super(group, module, version);
        this.variantIdx = variantIdx;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent chain compares group, module, version and the always-null variant before
        // variantIdx is checked.
        if (!super.equals(o)) return false;
        ModuleComponentIdentity_1_2 that = (ModuleComponentIdentity_1_2) o;
        return Objects.equals(variantIdx, that.variantIdx);
    }

    @Override
    public int hashCode() {
        // The parent hash includes the null variant as 0, and variantIdx is then mixed in the same
        // way.
        return Objects.hash(super.hashCode(), variantIdx);
    }

    @Override
    public String toString() {
        return "ModuleComponentIdentity_1_2{" +
                "variantIdx=" + variantIdx +
                ", variant=" + variant +
                ", group='" + group + '\'' +
                ", module='" + module + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
