/*
 * Resolution outcome for the 3.2 range onward, where root, component entries, attribute entries
 * and the failure map all use int values. Unlike ConfigurationResolutionResult_2_0, the failure
 * map is not marked nullable. All five fields take part in equality and hashing.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Map;
import java.util.Objects;

@VersionRange(since = "3.2")
public class ConfigurationResolutionResult_3_0 {

    public final boolean failed;
    /**
     * int instead of the long root in ConfigurationResolutionResult_2_0, matching
     * Component_3_0.identityIndex.
     */
    public final int root;
    public final List<Integer> components;
    public final List<Integer> attributes;
    /**
     * Outer int keys map to inner int-to-int maps; the field has no Nullable2 marker, unlike
     * dependencyToFailure in the 2.0 result.
     */
    public final Map<Integer, Map<Integer, Integer>> dependencyToFailures;

    @JsonCreator
    public ConfigurationResolutionResult_3_0(boolean failed, int root, List<Integer> components, List<Integer> attributes, Map<Integer, Map<Integer, Integer>> dependencyToFailures) {
        this.failed = failed;
        this.root = root;
        // components goes through Preconditions2.checkNotNull, while attributes and
        // dependencyToFailures go through Preconditions2.checkContents.
        this.components = Preconditions2.checkNotNull(components);
        this.attributes = Preconditions2.checkContents(attributes);
        this.dependencyToFailures = Preconditions2.checkContents(dependencyToFailures);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConfigurationResolutionResult_3_0 that = (ConfigurationResolutionResult_3_0) o;
        // The primitive fields are compared first; the lists must then match in order, and the map
        // must hold the same entries in any order.
        return failed == that.failed &&
                root == that.root &&
                Objects.equals(components, that.components) &&
                Objects.equals(attributes, that.attributes) &&
                Objects.equals(dependencyToFailures, that.dependencyToFailures);
    }

    @Override
    public int hashCode() {
        return Objects.hash(failed, root, components, attributes, dependencyToFailures);
    }

    @Override
    public String toString() {
        // Only the failure map is formatted through MapFormatter.format; the components list uses
        // its own toString.
        return "ConfigurationResolutionResult_3_0{" +
                "components=" + components +
                ", dependencyToFailures=" + MapFormatter.format(dependencyToFailures) +
                ", failed=" + failed +
                ", root=" + root +
                '}';
    }
}
