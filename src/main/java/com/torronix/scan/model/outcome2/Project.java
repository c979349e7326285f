/*
 * Immutable description of one project: a numeric id, groupId, artifactId, packaging and version
 * strings, an optional name and directory, a pom version string, a list of integer children and an
 * excluded flag. Jackson builds it through the annotated constructor, which runs checkNotNull on
 * every reference field except name and projectDir. equals, hashCode and toString all cover the
 * same ten fields.
 */
package com.torronix.scan.model.outcome2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.List;
import java.util.Objects;

@VersionRange(since = "1.0")
public class Project {

    public final long projectId;
    @Nullable2
    public final String projectName;
    public final String groupId;
    public final String artifactId;
    public final String packaging;
    public final String version;
    @Nullable2(description = "when the project doesn't have a pom file")
    public final FilePath projectDir;
    public final String pomVersion;
    public final List<Integer> children;
    public final boolean excluded;

    /**
     * The parameters id and name are stored in the fields projectId and projectName, and toString
     * prints them back under the shorter names.
     */
    @JsonCreator
    public Project(@ScanParameterMarker long id,
                   @Nullable2 String name,
                   String groupId,
                   String artifactId,
                   String packaging,
                   String version,
                   @Nullable2 FilePath projectDir,
                   String pomVersion,
                   List<Integer> children,
                   boolean excluded) {
        this.projectId = id;
        this.projectName = name;
        // Each required string goes through checkNotNull and its result is stored; name and
        // projectDir skip this because they are nullable.
        this.groupId = Preconditions2.checkNotNull(groupId);
        this.artifactId = Preconditions2.checkNotNull(artifactId);
        this.packaging = Preconditions2.checkNotNull(packaging);
        this.version = Preconditions2.checkNotNull(version);
        this.projectDir = projectDir;
        this.pomVersion = Preconditions2.checkNotNull(pomVersion);
        // children only has to be non-null; an empty list is accepted as it stands.
        this.children = Preconditions2.checkNotNull(children);
        this.excluded = excluded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Project that = (Project) o;
        // The id and excluded flag are compared first as primitives; the nullable name and
        // projectDir rely on Objects.equals, so two nulls match.
        return projectId == that.projectId
            && excluded == that.excluded
            && Objects.equals(projectName, that.projectName)
            && Objects.equals(groupId, that.groupId)
            && Objects.equals(artifactId, that.artifactId)
            && Objects.equals(packaging, that.packaging)
            && Objects.equals(version, that.version)
            && Objects.equals(projectDir, that.projectDir)
            && Objects.equals(pomVersion, that.pomVersion)
            && Objects.equals(children, that.children);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the ten fields equals compares, boxing the id and the flag, so equal
        // projects always produce equal hashes.
        return Objects.hash(projectId, projectName, groupId, artifactId, packaging,
            version, projectDir, pomVersion, children, excluded);
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes but projectDir and children are not, and a
        // null name prints as 'null' inside the quotes.
        return "MvnProject_1_0{" +
            "id=" + projectId +
            ", name='" + projectName + '\'' +
            ", groupId='" + groupId + '\'' +
            ", artifactId='" + artifactId + '\'' +
            ", packaging='" + packaging + '\'' +
            ", version='" + version + '\'' +
            ", projectDir=" + projectDir +
            ", pomVersion='" + pomVersion + '\'' +
            ", children=" + children +
            ", excluded=" + excluded +
            '}';
    }

}
