/*
 * Project identity for the 1.0 to 1.11 range that holds only a required project path. It is the
 * base of the ProjectComponentIdentity chain and the one class in it that implements
 * ComponentIdentity directly.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "1.0", until = "1.11")
public class ProjectComponentIdentity_1_0 implements ComponentIdentity {

    public final String projectPath;

    @JsonCreator
    public ProjectComponentIdentity_1_0(String projectPath) {
        // projectPath goes through Preconditions2.checkNotNull before it is stored.
        this.projectPath = Preconditions2.checkNotNull(projectPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means no subclass instance equals this class, even with the same
        // path.
        if (o == null || getClass() != o.getClass()) return false;
        ProjectComponentIdentity_1_0 that = (ProjectComponentIdentity_1_0) o;
        return Objects.equals(projectPath, that.projectPath);
    }

    @Override
    public int hashCode() {
        // Single-element hash: for projectPath ":" (hash 58), the result is 31 + 58 = 89.
        return Objects.hash(projectPath);
    }

    @Override
    public String toString() {
        return "ProjectComponentIdentity_1_0{projectPath=" + projectPath + '}';
    }
}
