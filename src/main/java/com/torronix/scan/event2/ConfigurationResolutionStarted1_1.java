/*
 * Adds an optional build path to the started-resolution event, taken as the second constructor
 * argument, while the other six go straight to ConfigurationResolutionStarted1_0. equals, hashCode
 * and toString each rely on the parent for the shared fields and add buildPath.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SinceVersion(version = "2.0")
@SinceRange(since = "1.11", until = "1.15")
public class ConfigurationResolutionStarted1_1 extends ConfigurationResolutionStarted1_0 {

    // when scriptApplicationId is not null
    @Nullable2(description = "when scriptApplicationId is not null")
    public final String buildPath;

    /**
     * buildPath is not in the parent's signature, so it is left out of the super call and assigned
     * afterwards without a null check.
     */
    @JsonCreator
    public ConfigurationResolutionStarted1_1(
            @ScanParameterMarker long id,
            @Nullable2 String buildPath,
            @Nullable2 String projectPath,
            String configurationName,
            @Nullable2 String description,
            boolean visible,
            boolean transitive
    ) {
        super(id, projectPath, configurationName, description, visible, transitive);
        this.buildPath = buildPath;
    }

    /**
     * super.equals covers the class check and the six inherited fields, leaving only buildPath,
     * which is compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ConfigurationResolutionStarted1_1 that = (ConfigurationResolutionStarted1_1) o;
        return Objects.equals(buildPath, that.buildPath);
    }

    /**
     * Starts from the parent's hash, so the result changes whenever an inherited field or
     * buildPath changes, in step with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), buildPath);
    }

    /**
     * Spells out the parent's fields by name instead of calling super.toString. A field added to
     * the parent will not appear here unless it is added to this method as well.
     */
    @Override
    public String toString() {
        return "ConfigurationResolutionStarted_1_1{" +
                "buildPath='" + buildPath + '\'' +
                ", id=" + id +
                ", projectPath='" + projectPath + '\'' +
                ", configurationName='" + configurationName + '\'' +
                ", description='" + description + '\'' +
                ", visible=" + visible +
                ", transitive=" + transitive +
                '}';
    }
}
