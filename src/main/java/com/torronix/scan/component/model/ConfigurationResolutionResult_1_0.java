/*
 * Resolution outcome for the 1.0 to 1.2 range: a success flag plus a list of Component_1_0 nodes
 * and a list of ComponentDependency1_0 entries. All three fields take part in equality and
 * hashing, and both lists are required.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Objects;

@VersionRange(since = "1.0", until = "1.2")
public final class ConfigurationResolutionResult_1_0 {

    /**
     * Plain success flag; the later result classes use a failed flag with the opposite sense.
     */
    public final boolean successful;
    public final List<Component_1_0> components;
    public final List<ComponentDependency1_0> dependencies;

    @JsonCreator
    public ConfigurationResolutionResult_1_0(boolean successful, List<Component_1_0> components, List<ComponentDependency1_0> dependencies) {
        this.successful = successful;
        // Both lists go through Preconditions2.checkNotNull; only the boolean needs no check.
        this.components = Preconditions2.checkNotNull(components);
        this.dependencies = Preconditions2.checkNotNull(dependencies);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConfigurationResolutionResult_1_0 that = (ConfigurationResolutionResult_1_0) o;
        // The boolean is compared first. The lists are then compared element by element in order,
        // so the same components listed in a different order make two results unequal.
        return successful == that.successful &&
                Objects.equals(components, that.components) &&
                Objects.equals(dependencies, that.dependencies);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes successful to a Boolean, whose hash is 1231 for true and 1237 for
        // false.
        return Objects.hash(successful, components, dependencies);
    }

    @Override
    public String toString() {
        return "ConfigurationResolutionResult_1_0{" +
                "successful=" + successful +
                ", components=" + components +
                ", dependencies=" + dependencies +
                '}';
    }
}
