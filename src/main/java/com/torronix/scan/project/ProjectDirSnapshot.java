/*
 * Adds a project directory, an optional build file and a build-file-exists flag to
 * ProjectSnapshot, and is itself extended by BuildProjectSnapshot. Its VersionRange starts at 1.9,
 * right after the parent's range ends at 1.8.
 */
package com.torronix.scan.project;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.fileroot.FileInfo;

import java.util.List;
import java.util.Objects;

@VersionRange(since = "1.9")
public class ProjectDirSnapshot extends ProjectSnapshot {

    public final FileInfo projectDir;

    @Nullable2(value = "when the build file doesn't physically exist for Gradle 2.3 and earlier, always non-null for later versions")
    public final FileInfo buildFile;

    public final boolean buildFileExists;


    @JsonCreator
    public ProjectDirSnapshot(String projectPath, List<Integer> children, FileInfo projectDir, @Nullable2 FileInfo buildFile, boolean buildFileExists) {
        super(projectPath, children);
        this.projectDir = Preconditions2.checkNotNull(projectDir);
        this.buildFile = buildFile;
        this.buildFileExists = buildFileExists;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ProjectDirSnapshot that = (ProjectDirSnapshot) o;
        // Objects.equals lets two null buildFile values match; the exact getClass check above
        // keeps subclass instances from matching, and hashCode folds in the parent's hash to stay
        // consistent with equals.
        return buildFileExists == that.buildFileExists &&
            Objects.equals(projectDir, that.projectDir) &&
            Objects.equals(buildFile, that.buildFile);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), projectDir, buildFile, buildFileExists);
    }

    @Override
    public String toString() {
        return "Project_2_1{" +
            "projectDir=" + projectDir +
            ", buildFile=" + buildFile +
            ", buildFileExists=" + buildFileExists +
            ", projectPath='" + projectPath + '\'' +
            ", children=" + children +
            '}';
    }
}
