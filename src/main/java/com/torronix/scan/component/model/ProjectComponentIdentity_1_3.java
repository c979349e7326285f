/*
 * Project identity for the 3.2 range onward that carries an optional int variantIdx in place of
 * the long variant. It builds through the protected parent constructor, so the inherited variant
 * is always null.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "3.2")
public class ProjectComponentIdentity_1_3 extends ProjectComponentIdentity_1_2 {

    /**
     * When the identity is not variant-specific
     */
    public final @Nullable2(reason = "When the identity is not variant-specific") Integer variantIdx;

    @JsonCreator
    public ProjectComponentIdentity_1_3(String buildPath, String projectPath, @Nullable2 Integer variantIdx) {
        // This call reaches the protected two-argument ProjectComponentIdentity_1_2 constructor,
        // which sets variant to null.
        super(buildPath, projectPath);
        this.variantIdx = variantIdx;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent chain compares buildPath, projectPath and the always-null variant before
        // variantIdx is checked.
        if (!super.equals(o)) return false;
        ProjectComponentIdentity_1_3 that = (ProjectComponentIdentity_1_3) o;
        return Objects.equals(variantIdx, that.variantIdx);
    }

    @Override
    public int hashCode() {
        // The parent hash already includes the null variant as 0, and variantIdx is then mixed in
        // the same way.
        return Objects.hash(super.hashCode(), variantIdx);
    }

    @Override
    public String toString() {
        return "ProjectComponentIdentity_1_3{" +
                "variantIdx=" + variantIdx +
                ", variant=" + variant +
                ", buildPath='" + buildPath + '\'' +
                ", projectPath='" + projectPath + '\'' +
                '}';
    }
}
