/*
 * Names the built project, with an optional path; Jackson creates it, and equality, hashing and
 * text all use both fields.
 */
package com.torronix.scan.docker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The name of the project that was built and, when known, its path.
 */
public class DockerProjectIdentity implements ScanMarker {

    public final String projectName;
    @Nullable
    public final String projectPath;

    @JsonCreator
    public DockerProjectIdentity(String projectName, @Nullable String projectPath) {
        // projectName goes through checkNotNull, while projectPath is stored as given, so a
        // project with no known path keeps null here.
        this.projectName = checkNotNull(projectName);
        this.projectPath = projectPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerProjectIdentity that = (DockerProjectIdentity) o;
        // Two identities with the same name, where one path is null and the other is set, are not
        // equal.
        return Objects.equals(projectName, that.projectName) &&
            Objects.equals(projectPath, that.projectPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectName, projectPath);
    }

    @Override
    public String toString() {
        // The text starts with DockerProjectIdentity_1_0, not the class name.
        return "DockerProjectIdentity_1_0{" +
            "projectName='" + projectName + '\'' +
            ", projectPath='" + projectPath + '\'' +
            '}';
    }
}
