/*
 * Extends ProjectDirSnapshot with a buildPath string, forming the third level of the project
 * snapshot chain under ProjectSnapshot. The constructor hands the first five arguments to the
 * parent and checks only buildPath itself, through Preconditions2.checkNotNull. equals and
 * hashCode first defer to the parent, then add buildPath.
 */
package com.torronix.scan.project;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.fileroot.FileInfo;

import java.util.List;
import java.util.Objects;

@VersionInfo(since = "4.3")
@VersionRange(since = "1.10")
public class BuildProjectSnapshot extends ProjectDirSnapshot {

    public final String buildPath;


    @JsonCreator
    public BuildProjectSnapshot(String projectPath, List<Integer> children, FileInfo projectDir, @Nullable2 FileInfo buildFile, boolean buildFileExists, String buildPath) {
        super(projectPath, children, projectDir, buildFile, buildFileExists);
        this.buildPath = Preconditions2.checkNotNull(buildPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // getClass was already matched, so super.equals compares the inherited fields and the cast
        // below cannot fail; a ProjectDirSnapshot with equal fields is never equal to this
        // subclass.
        if (!super.equals(o)) return false;
        BuildProjectSnapshot that = (BuildProjectSnapshot) o;
        return Objects.equals(buildPath, that.buildPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), buildPath);
    }

    @Override
    public String toString() {
        return "Project_2_2{" +
            "buildPath='" + buildPath + '\'' +
            ", projectDir=" + projectDir +
            ", buildFile=" + buildFile +
            ", buildFileExists=" + buildFileExists +
            ", projectPath='" + projectPath + '\'' +
            ", children=" + children +
            '}';
    }

}
