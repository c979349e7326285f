/*
 * Base project snapshot holding a project path and a list of integer children, with
 * ProjectDirSnapshot and BuildProjectSnapshot layering more fields on top. Its VersionRange ends
 * at 1.8.
 */
package com.torronix.scan.project;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Objects;

@VersionRange(since = "1.0", until = "1.8")
public class ProjectSnapshot {

    public final String projectPath;
    public final List<Integer> children;

    @JsonCreator
    public ProjectSnapshot(String projectPath, List<Integer> children) {
        // Both fields go through Preconditions2.checkNotNull. List equality in equals compares
        // children element by element in order, so children [1, 2] and [2, 1] make two snapshots
        // unequal.
        this.projectPath = Preconditions2.checkNotNull(projectPath);
        this.children = Preconditions2.checkNotNull(children);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProjectSnapshot that = (ProjectSnapshot) o;
        return Objects.equals(projectPath, that.projectPath) &&
            Objects.equals(children, that.children);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectPath, children);
    }

    @Override
    public String toString() {
        return "Project_2_0{" +
            "projectPath='" + projectPath + '\'' +
            ", children=" + children +
            '}';
    }
}
