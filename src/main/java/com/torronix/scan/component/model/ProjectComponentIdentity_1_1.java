/*
 * Project identity for the 1.12 to 2.3 range that adds a required build path next to the inherited
 * project path. Equality and hashing delegate to the parent first.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "1.12", until = "2.3")
public class ProjectComponentIdentity_1_1 extends ProjectComponentIdentity_1_0 {

    public final String buildPath;

    /**
     * The parameters take buildPath first, but super runs first, so projectPath is checked before
     * buildPath.
     */
    @JsonCreator
    public ProjectComponentIdentity_1_1(String buildPath, String projectPath) {
        super(projectPath);
        this.buildPath = Preconditions2.checkNotNull(buildPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals compares projectPath before buildPath is checked.
        if (!super.equals(o)) return false;
        ProjectComponentIdentity_1_1 that = (ProjectComponentIdentity_1_1) o;
        return Objects.equals(buildPath, that.buildPath);
    }

    @Override
    public int hashCode() {
        // The parent hash is the first element and buildPath is the second.
        return Objects.hash(super.hashCode(), buildPath);
    }

    @Override
    public String toString() {
        return "ProjectComponentIdentity_1_1{" +
                "buildPath='" + buildPath + '\'' +
                ", projectPath='" + projectPath + '\'' +
                '}';
    }
}
