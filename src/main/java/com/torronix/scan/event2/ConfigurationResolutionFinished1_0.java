/*
 * Records the end of resolving one named configuration at a project path, pairing an id with the
 * ConfigurationResolutionResult_1_0 produced. The class and all its fields are final, so the field
 * values are fixed once the Jackson constructor sets them.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.component.model.ConfigurationResolutionResult_1_0;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SinceVersion(version = "2.0")
@SinceRange(since = "1.0", until = "1.2")
public final class ConfigurationResolutionFinished1_0 implements ScanMarker {

    public final long id;
    public final String projectPath;
    public final String configurationName;
    public final ConfigurationResolutionResult_1_0 result;

    /**
     * id is a primitive long and is stored as given. Each of the three references is passed
     * through Preconditions2.requireNonNull, and the value that call returns is what gets stored.
     */
    @JsonCreator
    public ConfigurationResolutionFinished1_0(
            @ScanParameterMarker long id,
            String projectPath,
            String configurationName,
            ConfigurationResolutionResult_1_0 result
    ) {
        this.id = id;
        this.projectPath = Preconditions2.requireNonNull(projectPath);
        this.configurationName = Preconditions2.requireNonNull(configurationName);
        this.result = Preconditions2.requireNonNull(result);
    }

    /**
     * Compares the primitive id with == first. The three references follow through Objects.equals,
     * which delegates to each object's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigurationResolutionFinished1_0 that = (ConfigurationResolutionFinished1_0) o;
        return id == that.id
            && Objects.equals(projectPath, that.projectPath)
            && Objects.equals(configurationName, that.configurationName)
            && Objects.equals(result, that.result);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, projectPath, configurationName, result);
    }

    /**
     * Strings are wrapped in single quotes and result is appended through its own toString. For
     * example, projectPath ":app" prints as projectPath=':app'.
     */
    @Override
    public String toString() {
        return "ConfigurationResolutionFinished_1_0{" +
            "id=" + id +
            ", projectPath='" + projectPath + '\'' +
            ", configurationName='" + configurationName + '\'' +
            ", result=" + result +
            '}';
    }
}
