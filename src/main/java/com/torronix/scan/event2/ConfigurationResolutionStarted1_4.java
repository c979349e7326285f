/*
 * Extends the started-resolution event with an optional ApplicationParent reference. The
 * constructor forwards ten values to ConfigurationResolutionStarted1_3 and stores parent. The
 * other methods add parent to what the parent class computes, so equality and hashing also depend
 * on ApplicationParent's own equals and hashCode.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.configcache.ApplicationParent;

import java.util.List;
import java.util.Objects;

@SinceVersion(version = "5.0")
@SinceRange(since = "3.19")
public class ConfigurationResolutionStarted1_4 extends ConfigurationResolutionStarted1_3 {

    /**
     * May be null; the constructor does no check, and equals and hashCode handle null through
     * Objects.
     */
    @Nullable2
    public final ApplicationParent parent;

    /**
     * Takes every argument of ConfigurationResolutionStarted1_3 in the same order with parent
     * appended, so a call written for the older constructor needs exactly one trailing argument.
     */
    @JsonCreator
    public ConfigurationResolutionStarted1_4(
            @ScanParameterMarker long id,
            @Nullable2 String buildPath,
            @Nullable2 String projectPath,
            String configurationName,
            @Nullable2 String description,
            boolean visible,
            boolean transitive,
            @ScanParameterMarker List<Long> repositoryIds,
            @Nullable2 @ScanParameterMarker Long scriptApplicationId,
            boolean scriptlessProjectBuildScript,
            @Nullable2 ApplicationParent parent) {
        super(id, buildPath, projectPath, configurationName, description, visible, transitive, repositoryIds,
                scriptApplicationId, scriptlessProjectBuildScript);
        this.parent = parent;
    }

    /**
     * Delegates the class check and all inherited comparisons to super.equals. Each ancestor
     * repeats the getClass() test, so every level compares against an object of this exact class.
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
        ConfigurationResolutionStarted1_4 that = (ConfigurationResolutionStarted1_4) o;
        return Objects.equals(parent, that.parent);
    }

    /**
     * The hashes nest: the parent's value already folds in every ancestor's, and this call adds
     * one more layer of Objects.hash over that result and parent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), parent);
    }

    /**
     * Written out in full instead of extending super.toString. It prints parent first, then the
     * inherited fields from the most derived level down to the base class.
     */
    @Override
    public String toString() {
        return "ConfigurationResolutionStarted_1_4{" + "parent=" + parent + ", scriptApplicationId="
                + scriptApplicationId + ", scriptlessProjectBuildScript=" + scriptlessProjectBuildScript
                + ", repositoryIds=" + repositoryIds + ", buildPath='" + buildPath + '\'' + ", id=" + id
                + ", projectPath='" + projectPath + '\'' + ", configurationName='" + configurationName + '\''
                + ", description='" + description + '\'' + ", visible=" + visible + ", transitive=" + transitive
                + '}';
    }
}
