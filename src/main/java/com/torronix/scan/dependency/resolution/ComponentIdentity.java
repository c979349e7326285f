/*
 * Coordinates of one component: group, artifact and extension are required, while version and
 * classifier are optional. Two identities are equal only when all five coordinates match, and a
 * null version or classifier matches only another null. An unversioned identity and a versioned
 * one with the same group and artifact therefore stay distinct, and they also hash differently.
 */
package com.torronix.scan.dependency.resolution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "1.4")
public class ComponentIdentity {
    public final String group;

    public final String artifact;

    @Nullable(reason = "when no specific version was requested")
    public final String version;

    public final String extension;

    @Nullable(reason = "when no classifier")
    public final String classifier;

    @JsonCreator
    public ComponentIdentity(String group,
                             String artifact,
                             @Nullable String version,
                             String extension,
                             @Nullable String classifier) {
        // These three coordinates are checked for null. Version and classifier are stored
        // unchecked because null is a valid value for each.
        this.group = Preconditions2.notNull(group);
        this.artifact = Preconditions2.notNull(artifact);
        this.version = version;
        this.extension = Preconditions2.notNull(extension);
        this.classifier = classifier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ComponentIdentity that = (ComponentIdentity) o;
        return Objects.equals(group, that.group) &&
            Objects.equals(artifact, that.artifact) &&
            Objects.equals(version, that.version) &&
            Objects.equals(extension, that.extension) &&
            Objects.equals(classifier, that.classifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(group, artifact, version, extension, classifier);
    }

    @Override
    public String toString() {
        // A null version or classifier prints between the quotes as null, for example
        // version='null'.
        return "MvnComponentIdentity_1_0{" +
            "group='" + group + '\'' +
            ", artifact='" + artifact + '\'' +
            ", version='" + version + '\'' +
            ", extension='" + extension + '\'' +
            ", classifier='" + classifier + '\'' +
            '}';
    }
}
