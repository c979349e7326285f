/*
 * Records the start of resolving one configuration. It holds an id, an optional project path, the
 * configuration name, an optional description, and visibility and transitivity flags. The classes
 * 1_1 through 1_4 extend it by chaining constructors and adding fields, and each reuses the equals
 * and hashCode defined here through super calls.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SinceVersion(version = "2.0")
@SinceRange(since = "1.0", until = "1.10")
public class ConfigurationResolutionStarted1_0 implements ScanMarker {

    public final long id;
    // when script classpath with no project
    @Nullable2(description = "When script classpath with no project")
    public final String projectPath;
    /**
     * The only field that goes through Preconditions2.requireNonNull in the constructor.
     */
    public final String configurationName;
    @Nullable2
    public final String description;
    public final boolean visible;
    public final boolean transitive;

    /**
     * projectPath and description are stored as given, null included, as their Nullable2 markers
     * allow. Only configurationName passes through requireNonNull.
     */
    @JsonCreator
    public ConfigurationResolutionStarted1_0(
            @ScanParameterMarker long id,
            @Nullable2 String projectPath,
            String configurationName,
            @Nullable2 String description,
            boolean visible,
            boolean transitive
    ) {
        this.id = id;
        this.projectPath = projectPath;
        this.configurationName = Preconditions2.requireNonNull(configurationName);
        this.description = description;
        this.visible = visible;
        this.transitive = transitive;
    }

    /**
     * The getClass() check keeps a subclass instance from equaling an instance of this class even
     * when all six shared fields match. It also lets subclass equals methods call this one, since
     * both sides then have the same class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigurationResolutionStarted1_0 that = (ConfigurationResolutionStarted1_0) o;
        return id == that.id
                && visible == that.visible
                && transitive == that.transitive
                && Objects.equals(projectPath, that.projectPath)
                && Objects.equals(configurationName, that.configurationName)
                && Objects.equals(description, that.description);
    }

    /**
     * Covers the same six fields that equals compares. The boolean flags are boxed, so each
     * contributes Boolean.hashCode: 1231 for true and 1237 for false.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, projectPath, configurationName, description, visible, transitive);
    }

    /**
     * String fields are quoted even when null, so a missing projectPath prints as
     * projectPath='null' rather than being left out.
     */
    @Override
    public String toString() {
        return "ConfigurationResolutionStarted_1_0{" +
                "id=" + id +
                ", projectPath='" + projectPath + '\'' +
                ", configurationName='" + configurationName + '\'' +
                ", description='" + description + '\'' +
                ", visible=" + visible +
                ", transitive=" + transitive +
                '}';
    }
}
