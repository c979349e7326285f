/*
 * Project identity for the 2.4 to 3.1 range that adds an optional long variant to the build and
 * project paths. A public Jackson creator takes the variant, and a protected constructor leaves it
 * null; ProjectComponentIdentity_1_3 builds through that protected constructor.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "2.4", until = "3.1")
public class ProjectComponentIdentity_1_2 extends ProjectComponentIdentity_1_1 {

    /**
     * When the identity is not variant-specific, or in version 1.3
     */
    public final @Nullable2(reason = "When the identity is not variant-specific, or in version 1.3") Long variant;

    /**
     * Jackson builds instances through this constructor; variant may be null.
     */
    @JsonCreator
    public ProjectComponentIdentity_1_2(String buildPath, String projectPath, @Nullable2 @ScanParameterMarker Long variant) {
        super(buildPath, projectPath);
        this.variant = variant;
    }

    /**
     * Called by ProjectComponentIdentity_1_3, so variant is always null on that subclass.
     */
    protected ProjectComponentIdentity_1_2(String buildPath, String projectPath) {
        super(buildPath, projectPath);
        this.variant = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps a 1_2 from ever equaling a 1_3 with identical paths and
        // variant.
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals compares buildPath and projectPath before variant is checked.
        if (!super.equals(o)) return false;
        ProjectComponentIdentity_1_2 that = (ProjectComponentIdentity_1_2) o;
        return Objects.equals(variant, that.variant);
    }

    @Override
    public int hashCode() {
        // A null variant counts as 0: for a parent hash of 2, the result is 31 * (31 + 2) + 0 =
        // 1023.
        return Objects.hash(super.hashCode(), variant);
    }

    @Override
    public String toString() {
        return "ProjectComponentIdentity_1_2{" +
                "variant=" + variant +
                ", buildPath='" + buildPath + '\'' +
                ", projectPath='" + projectPath + '\'' +
                '}';
    }
}
