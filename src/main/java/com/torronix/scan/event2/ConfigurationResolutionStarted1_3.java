/*
 * Adds an optional script application id and a scriptless-project-build-script flag to the
 * started-resolution event. The constructor forwards the eight values
 * ConfigurationResolutionStarted1_2 takes and stores the two new ones. equals, hashCode and
 * toString extend the parent's versions in the same way the earlier subclasses do.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Objects;

@SinceVersion(version = "5.0")
@SinceRange(since = "2.4", until = "3.18")
public class ConfigurationResolutionStarted1_3 extends ConfigurationResolutionStarted1_2 {

    // when not a script classpath configuration, or when project has no build script
    @Nullable2(description = "when not a script classpath configuration, or when project has no build script")
    public final Long scriptApplicationId;
    /**
     * A primitive, unlike scriptApplicationId, so it cannot be null. It is compared with == and
     * boxed only for hashing.
     */
    public final boolean scriptlessProjectBuildScript;


    /**
     * The two new arguments come last, scriptApplicationId before scriptlessProjectBuildScript.
     * The body assigns them in the opposite order, which has no effect because each is an
     * independent final field set once.
     */
    @JsonCreator
    public ConfigurationResolutionStarted1_3(
            @ScanParameterMarker long id,
            @Nullable2 String buildPath,
            @Nullable2 String projectPath,
            String configurationName,
            @Nullable2 String description,
            boolean visible,
            boolean transitive,
            @ScanParameterMarker List<Long> repositoryIds,
            @Nullable2 @ScanParameterMarker Long scriptApplicationId,
            boolean scriptlessProjectBuildScript
    ) {
        super(id, buildPath, projectPath, configurationName, description, visible, transitive, repositoryIds);
        this.scriptlessProjectBuildScript = scriptlessProjectBuildScript;
        this.scriptApplicationId = scriptApplicationId;
    }

    /**
     * super.equals first confirms the class and all inherited fields. Then the primitive flag is
     * checked, and finally the boxed id is compared null-safely.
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
        ConfigurationResolutionStarted1_3 that = (ConfigurationResolutionStarted1_3) o;
        return scriptlessProjectBuildScript == that.scriptlessProjectBuildScript && Objects.equals(
                scriptApplicationId, that.scriptApplicationId);
    }

    /**
     * Hashes the parent's result, then scriptApplicationId, which contributes 0 when null, then
     * the flag as 1231 or 1237.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), scriptApplicationId, scriptlessProjectBuildScript);
    }

    /**
     * scriptApplicationId is a Long and is not quoted, so null prints as scriptApplicationId=null,
     * while a null string such as buildPath prints inside quotes.
     */
    @Override
    public String toString() {
        return "ConfigurationResolutionStarted_1_3{" + "scriptApplicationId=" + scriptApplicationId
                + ", scriptlessProjectBuildScript=" + scriptlessProjectBuildScript + ", repositoryIds="
                + repositoryIds + ", buildPath='" + buildPath + '\'' + ", id=" + id + ", projectPath='"
                + projectPath + '\'' + ", configurationName='" + configurationName + '\'' + ", description='"
                + description + '\'' + ", visible=" + visible + ", transitive=" + transitive + '}';
    }
}
