/*
 * Identifies one transform step by id, the consumer's build and project paths, an int component
 * identity, an artifact name, a list of integer source attributes, and an optional
 * ConfigurationIdentity for dependencies. The four object fields other than that optional identity
 * go through checkNotNull at construction. equals calls equals directly on those four and uses
 * Objects.equals only for dependenciesConfigurationIdentity.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.outcome.ConfigurationIdentity;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@EventSchema(since = "8.1")
@VersionRange(since = "3.13")
public class TransformStepIdentity implements ScanMarker {

    public final long id;
    public final String consumerBuildPath;
    public final String consumerProjectPath;
    /**
     * A plain int, so it is compared with == and can never be null, unlike the boxed values in the
     * list.
     */
    public final int componentIdentity;
    public final String artifactName;
    /**
     * Order matters under the List contract, so attributes [3, 5] and [5, 3] make the identities
     * unequal.
     */
    public final List<Integer> sourceAttributes;
    /**
     * Null when the transform implementation does not use input artifact dependencies, per the
     * annotation. equals and hashCode both handle that null through Objects.
     */
    @Nullable2(description = "when the artifact transform implementation does not use input artifact dependencies.")
    public final ConfigurationIdentity dependenciesConfigurationIdentity;

    @JsonCreator
    public TransformStepIdentity(
        @ScanParameterMarker long id,
        String consumerBuildPath,
        String consumerProjectPath,
        int componentIdentity,
        String artifactName,
        List<Integer> sourceAttributes,
        @Nullable2 ConfigurationIdentity dependenciesConfigurationIdentity
    ) {
        this.id = id;
        this.consumerBuildPath = checkNotNull(consumerBuildPath);
        this.consumerProjectPath = checkNotNull(consumerProjectPath);
        this.componentIdentity = componentIdentity;
        this.artifactName = checkNotNull(artifactName);
        this.sourceAttributes = checkNotNull(sourceAttributes);
        this.dependenciesConfigurationIdentity = dependenciesConfigurationIdentity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final TransformStepIdentity other = (TransformStepIdentity) o;
        // The primitive id and componentIdentity are checked first, so differing numbers return
        // false before any string or list comparison.
        return id == other.id
            && componentIdentity == other.componentIdentity
            && consumerBuildPath.equals(other.consumerBuildPath)
            && consumerProjectPath.equals(other.consumerProjectPath)
            && artifactName.equals(other.artifactName)
            && sourceAttributes.equals(other.sourceAttributes)
            && Objects.equals(dependenciesConfigurationIdentity, other.dependenciesConfigurationIdentity);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal identities always hash
        // alike.
        return Objects.hash(id, consumerBuildPath, consumerProjectPath, componentIdentity, artifactName, sourceAttributes, dependenciesConfigurationIdentity);
    }

    @Override
    public String toString() {
        return "PlannedTransformStepIdentity_1_0{" +
            "id=" + id +
            ", consumerBuildPath='" + consumerBuildPath + '\'' +
            ", consumerProjectPath='" + consumerProjectPath + '\'' +
            ", componentIdentity=" + componentIdentity +
            ", artifactName='" + artifactName + '\'' +
            ", sourceAttributes=" + sourceAttributes +
            ", dependenciesConfigurationIdentity=" + dependenciesConfigurationIdentity +
            '}';
    }
}
