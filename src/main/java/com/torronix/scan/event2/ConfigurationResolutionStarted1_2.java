/*
 * Extends the started-resolution event with a list of repository ids, stored after the seven
 * inherited values pass up the constructor chain. Comparison, hashing and printing each defer to
 * ConfigurationResolutionStarted1_1 and then account for the list.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Objects;

@SinceVersion(version = "2.0")
@SinceRange(since = "1.16", until = "2.3")
public class ConfigurationResolutionStarted1_2 extends ConfigurationResolutionStarted1_1 {

    /**
     * The ids are compared and hashed as a List, so their order matters to equals and hashCode.
     */
    @SinceVersion(version = "4.10")
    public final List<Long> repositoryIds;

    /**
     * Parameter order follows the parent constructors, with repositoryIds appended last. The super
     * call forwards the first seven values unchanged, and repositoryIds then passes through
     * Preconditions2.copyOfNullable.
     */
    @JsonCreator
    public ConfigurationResolutionStarted1_2(
            @ScanParameterMarker long id,
            @Nullable2 String buildPath,
            @Nullable2 String projectPath,
            String configurationName,
            @Nullable2 String description,
            boolean visible,
            boolean transitive,
            @ScanParameterMarker List<Long> repositoryIds) {
        super(id, buildPath, projectPath, configurationName, description, visible, transitive);
        this.repositoryIds = Preconditions2.copyOfNullable(repositoryIds);
    }

    /**
     * After super.equals checks the class and the seven inherited fields, the lists are compared
     * with Objects.equals. Two null lists are therefore equal, and element order counts.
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
        ConfigurationResolutionStarted1_2 that = (ConfigurationResolutionStarted1_2) o;
        return Objects.equals(repositoryIds, that.repositoryIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), repositoryIds);
    }

    /**
     * Lists repositoryIds first and then every inherited field by name, without calling
     * super.toString.
     */
    @Override
    public String toString() {
        return "ConfigurationResolutionStarted_1_2{" + "repositoryIds=" + repositoryIds + ", buildPath='"
                + buildPath + '\'' + ", id=" + id + ", projectPath='" + projectPath + '\'' + ", configurationName='"
                + configurationName + '\'' + ", description='" + description + '\'' + ", visible=" + visible
                + ", transitive=" + transitive + '}';
    }
}
